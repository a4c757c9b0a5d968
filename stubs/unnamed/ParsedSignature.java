// Compose stand-in (parsed source information), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class ParsedSignature {
    public boolean hasCallMarker;
    public String callName;
    public String fileName;
    public String key;
    public java.util.List locations;
}
