package io.rong.imlib.model;

/**
 * Stand-in for Rong IM's customer-service visitor: the name the service sees.
 */
public class CSCustomServiceInfo {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public static class Builder {
        private final CSCustomServiceInfo info = new CSCustomServiceInfo();

        public Builder nickName(String nickName) {
            info.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return info;
        }
    }
}
