/*
 * Mutable holder for start and end color-space specs, an active flag and a listener.
 */
package unnamed;

public final class ActionState {

   public ColorSpaceSpec start;
   public ColorSpaceSpec end;
   public boolean active;
   public ActionListener listener;
}
