package com.solmeno.id3.sdk.data.gdpr;

/** The policies and consents a user can give. */
public enum GdprPolicyType {
    privacyPolicy, termsOfUse, userDataUse, oauthed, location
}
