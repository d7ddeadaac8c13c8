/*
 * The response listing the accounts a home is shared with, each given by its login name and logo.
 */
package com.solmeno.id3.sdk.data.response;

import java.io.Serializable;

/** The accounts a home is shared with. */
public class GetAuthorizedResponse implements Serializable {

    /**
     * Static, so it can be created without an outer instance; it is read-only once filled.
     */
    public static class DestAccount implements Serializable {

        private String loginName;
        private String logo;

        public String getLoginName() {
            return loginName;
        }

        public String getLogo() {
            return logo;
        }
    }
}
