package dordalix.code.zombiefarmer2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
