/*
 * Resolves to the source state's current value and ignores the channel option.
 */
package unnamed;

public final class ValueResolver implements ResolvableValue {
    public ValueState source;

    @Override
    public final Object resolve(ChannelOption channelOption) {
        return this.source.getValue();
    }
}
