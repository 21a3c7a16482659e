/**
 * Holds one label string, which is set only through the private constructor and read through the
 * static labelOf accessor.
 */
class LabelHolder {
    private String label;

    private LabelHolder(LabelOwner owner, String label) {
        this.label = label;
    }

    private String getLabel() {
        return this.label;
    }

    static String labelOf(LabelHolder holder) {
        return holder.getLabel();
    }
}
