/*
 * Holds a mutable content field and exposes it as a ContentSource that never reports loading.
 * getContent returns whatever was last assigned, which is null until the field is set.
 */
package unnamed;

public final class ContentHolder implements ContentSource {

    public Content content;

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final Content getContent() {
        return this.content;
    }
}
