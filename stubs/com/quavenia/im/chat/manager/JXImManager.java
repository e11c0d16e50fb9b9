// Stand-in for the customer-service chat SDK (com.quavenia), a vendor SDK not served here: keeps the
// customer config for the chat screen.
package com.quavenia.im.chat.manager;

import com.quavenia.im.chat.common.entity.JXCustomerConfig;

public class JXImManager {
    public static class Config {
        private static final Config INSTANCE = new Config();
        private JXCustomerConfig customerConfig;

        public static Config getInstance() {
            return INSTANCE;
        }

        public void setCustomerConfig(JXCustomerConfig customerConfig) {
            this.customerConfig = customerConfig;
        }

        public JXCustomerConfig getCustomerConfig() {
            return customerConfig;
        }
    }
}
