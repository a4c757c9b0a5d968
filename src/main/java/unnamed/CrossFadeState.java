/*
 * Holds the state of a cross-fade between a source and a target: two boolean states that start as
 * true and false, float alpha and scale, a long duration, tags built from the given name, and four
 * times that start at -1.
 */
package unnamed;

public final class CrossFadeState {

   public final StateValue enabledState;
   public final StateValue disabledState;
   public final FloatStateValue alphaValue;
   public final LongStateValue durationValue;
   public final FloatStateValue scaleValue;
   public final TagKey sourceTag;
   public final TagKey targetTag;
   public long lastSourceTime;
   public long lastTargetTime;
   public long sourceStartTime;
   public long targetStartTime;

   public CrossFadeState(String tag) {
      this.enabledState = StateFactory.mutableStateOf(Boolean.TRUE);
      this.disabledState = StateFactory.mutableStateOf(Boolean.FALSE);
      // Alpha starts at 0 and scale at 1, so the fade begins transparent at full size.
      this.alphaValue = new FloatStateValue(0.0f);
      this.durationValue = new LongStateValue(0L);
      this.scaleValue = new FloatStateValue(1.0f);
      // The name gets a suffix, so "fab" gives the tags "fab source" and "fab target".
      this.sourceTag = new TagKey(tag.concat(" source"));
      this.targetTag = new TagKey(tag.concat(" target"));
      this.lastSourceTime = -1L;
      this.lastTargetTime = -1L;
      this.sourceStartTime = -1L;
      this.targetStartTime = -1L;
   }
}
