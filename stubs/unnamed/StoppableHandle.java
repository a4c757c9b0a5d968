// Compose stand-in (a handle that can be stopped), as FunctionHelper implements it; nothing calls it.
package unnamed;

public interface StoppableHandle {
}
