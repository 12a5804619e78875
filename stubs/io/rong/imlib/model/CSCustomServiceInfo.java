package io.rong.imlib.model;

/**
 * Stand-in for Rong IM's customer-service visitor; the stand-in chat sends it nowhere.
 */
public class CSCustomServiceInfo {

    public static class Builder {
        private final CSCustomServiceInfo info = new CSCustomServiceInfo();

        public Builder nickName(String nickName) {
            return this;
        }

        public CSCustomServiceInfo build() {
            return info;
        }
    }
}
