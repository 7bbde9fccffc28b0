/*
 * Groups action categories as nested final classes, one for each area such as onboarding, scanner,
 * checkout and search. Each class is empty and declares no constants.
 */
package com.raldarel.android.senukai.utils.dispatcher;

@SuppressWarnings("ClassHasNoToStringMethod")
public class Actions {

    /**
     * Actions related to login.
     */
    public final static class LOGIN {
    }

    public final static class ONBOARDING {
    }

    public final static class SCANNER {
    }

    public final static class EMPTY {
    }

    public final static class NOTIFY {
    }

    public final static class WEB {
    }

    public final static class OPEN {
    }

    public final static class LIST {
    }

    public final static class CHECKOUT {
    }

    public final static class SEARCH {
    }

    public final static class CATEGORIES {
    }
}
