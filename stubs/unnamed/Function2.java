// Stand-in for Kotlin's two-argument function type (kotlin.jvm.functions.Function2), through which the Compose stand-in runs content lambdas.
package unnamed;

public interface Function2 {
    Object invoke(Object first, Object second);
}
