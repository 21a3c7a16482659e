class ClientHooks {

    /**
     * Hooks reported by the client; none is installed, so this is null and no task skips or aborts for it.
     */
    static String[] getFlags() {
        return null;
    }
}
