package com.belvarex.mobile;

/**
 * The environment that the app talks to. The system property "belvarex.env" (DEV, QA, PSQA or
 * PRODUCTION) sets it; it is production when the property is unset.
 */
public enum Env {
    DEV, QA, PSQA, PRODUCTION;

    public static final String PROPERTY = "belvarex.env";

    public static Env getEnv() {
        return valueOf(System.getProperty(PROPERTY, PRODUCTION.name()));
    }

    public static boolean isProduction() {
        return getEnv() == PRODUCTION;
    }
}
