/*
 * A text annotation that carries a url; two annotations are equal when their urls are equal, and
 * the hash and string form come from the url.
 */
package unnamed;

public final class UrlAnnotation implements TextAnnotation {
    public String url;

    @Override
    public final boolean equals(Object obj) {
        // url must be non-null on this object, because equals and hashCode call methods on it.
        return this == obj || ((obj instanceof UrlAnnotation) && this.url.equals(((UrlAnnotation) obj).url));
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.concat("UrlAnnotation(url=", this.url, ")");
    }
}
