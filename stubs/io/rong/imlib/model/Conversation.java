package io.rong.imlib.model;

/**
 * Stand-in for Rong IM's conversation kinds.
 */
public class Conversation {

    /**
     * Only two kinds here; Rong IM's own enum also has group, system and others.
     */
    public enum ConversationType {
        PRIVATE("private"), CUSTOMER_SERVICE("customer_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
