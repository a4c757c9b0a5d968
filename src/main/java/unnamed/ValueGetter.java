/*
 * Zero-argument getter over an f21 state. Kinds 1, 3, 5, 7, 9, 11, 12 and 14 read
 * state.b.getValue(). Kinds 0, 2, 4, 6, 8, 10, 13 and any other kind call state.d().
 */
package unnamed;

public final class ValueGetter implements dv {
    public final int kind;
    /**
     * Not set by the constructor; it must be assigned before invoke, or invoke throws
     * NullPointerException.
     */
    public f21 state;

    public ValueGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.state.d();
            case 1:
                return this.state.b.getValue();
            case 2:
                return this.state.d();
            case 3:
                return this.state.b.getValue();
            case 4:
                return this.state.d();
            case 5:
                return this.state.b.getValue();
            case 6:
                return this.state.d();
            case 7:
                return this.state.b.getValue();
            case 8:
                return this.state.d();
            case 9:
                return this.state.b.getValue();
            case 10:
                return this.state.d();
            case 11:
                return this.state.b.getValue();
            case 12:
                return this.state.b.getValue();
            case 13:
                return this.state.d();
            case 14:
                return this.state.b.getValue();
            default:
                return this.state.d();
        }
    }
}
