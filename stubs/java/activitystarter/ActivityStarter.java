package activitystarter;

/**
 * Replacement for ActivityStarter (not served; see README). The library fills and saves the fields that carry
 * its {@code @Arg} annotation; no class of this project has one, so there is nothing to fill or save.
 */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void fill(Object target) {
    }

    public static void save(Object target) {
    }
}
