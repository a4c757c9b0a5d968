/*
 * Estimates the velocity of one axis from timed position samples. addDataPoint writes each sample
 * into a 20-slot ring buffer at the slot after index, reusing sample objects. calculateVelocity
 * walks back from the newest slot and copies recent samples into the positions and times scratch
 * arrays, with times made relative to the newest. It then fits a slope with the chosen strategy,
 * scales it by 1000 and clamps it to plus or minus the given maximum. The strategy and the
 * differential flag are fixed at construction.
 */
package unnamed;

public final class AxisVelocityTracker {
    /**
     * Slot of the newest sample; it starts at 0, so the first addDataPoint writes slot 1.
     */
    public int index;
    public final boolean isDifferential;
    public final VelocityStrategy strategy;
    /**
     * Fewest collected samples calculateVelocity needs before it fits anything: 3 for strategy
     * ordinal 0, 2 for ordinal 1.
     */
    public final int minSampleCount;
    public final VelocitySample[] samples;
    /**
     * positions, times and coefficients are scratch buffers overwritten by every calculateVelocity
     * call.
     */
    public final float[] positions;
    public final float[] times;
    public final float[] coefficients;

    public AxisVelocityTracker() {
        this(false, VelocityStrategy.Lsq2);
    }

    /**
     * The argument is not read; this always builds a differential tracker with the Impulse
     * strategy.
     */
    public AxisVelocityTracker(final int ignored) {
        this(true, VelocityStrategy.Impulse);
    }

    public AxisVelocityTracker(final boolean isDifferential, final VelocityStrategy strategy) {
        this.isDifferential = isDifferential;
        this.strategy = strategy;
        // Differential axes are accepted only with Impulse, so this pairing is rejected before any
        // array is built.
        if (isDifferential && strategy.equals(VelocityStrategy.Lsq2)) {
            FunctionHelper.throwIllegalStateMessage("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        final int ordinal = strategy.ordinal();
        final int count;
        if (ordinal != 0) {
            if (ordinal != 1) {
                FunctionHelper.throwUnsupported();
                throw null;
            }
            count = 2;
        } else {
            count = 3;
        }
        this.minSampleCount = count;
        this.samples = new VelocitySample[20];
        this.positions = new float[20];
        this.times = new float[20];
        this.coefficients = new float[3];
    }

    public final void addDataPoint(final long n, final float position) {
        // Advance before writing, wrapping 19 back to 0, so index always names the latest sample.
        final int n2 = (this.index + 1) % 20;
        this.index = n2;
        final VelocitySample[] samples = this.samples;
        final VelocitySample velocitySample = samples[n2];
        // Each slot's sample object is created once and then overwritten in place; the type field
        // holds the time n.
        if (velocitySample == null) {
            final VelocitySample velocitySample2 = new VelocitySample();
            velocitySample2.type = n;
            velocitySample2.position = position;
            samples[n2] = velocitySample2;
        } else {
            velocitySample.type = n;
            velocitySample.position = position;
        }
    }

    public final float calculateVelocity(final float n) {
        // Also fails for NaN, since NaN > 0 is false.
        if (!(n > 0.0f)) {
            ArgumentChecks.checkArgument("maximumVelocity should be a positive value. You specified=" + n);
        }
        int current = this.index;
        final VelocitySample[] samples = this.samples;
        final VelocitySample newest = samples[current];
        float velocity;
        if (newest != null) {
            int count = 0;
            VelocitySample previous = newest;
            VelocityStrategy strategy;
            float[] positions;
            float[] times;
            boolean isDifferential;
            // Walk back from the newest sample while samples stay recent and close together
            do {
                final VelocitySample sample = samples[current];
                isDifferential = this.isDifferential;
                strategy = this.strategy;
                positions = this.positions;
                times = this.times;
                if (sample == null) {
                    break;
                }
                final long newestTime = newest.type;
                final long sampleTime = sample.type;
                // age is measured from the newest sample. For Lsq2 or differential axes, gap is
                // measured from the previously accepted sample; otherwise previous stays the
                // newest, so gap equals age and the window shrinks to 40. Example with Lsq2 and
                // samples at 500, 480 and 450: ages are 0, 20 and 50 and gaps 0, 20 and 30, so all
                // three are accepted.
                final float age = newestTime - sampleTime;
                final float gap = Math.abs(sampleTime - previous.type);
                previous = strategy != VelocityStrategy.Lsq2 && !isDifferential ? newest : sample;
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                positions[count] = sample.position;
                // Times are stored as negative ages, so the newest sample sits at 0 and older ones
                // further below.
                times[count] = -age;
                // Step back one slot, wrapping from 0 to 19.
                current = (current == 0 ? 20 : current) - 1;
            } while (++count < 20);
            // Too few recent samples leave velocity at 0.
            if (count >= this.minSampleCount) {
                final int ordinal = strategy.ordinal();
                float slope;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        FunctionHelper.throwUnsupported();
                        return 0.0f;
                    }
                    // Impulse strategy: accumulate kinetic energy between consecutive samples
                    final int last = count - 1;
                    float laterTime = times[last];
                    int later = last;
                    float work = 0.0f;
                    // Pairs are visited from oldest to newest, and equal timestamps are skipped to
                    // avoid dividing by zero. Example with position 0 at time -10 and 10 at time
                    // 0: sampleVelocity is 1 and work becomes 1, then is halved to 0.5 as the
                    // first pair. The slope is sqrt(2 * 0.5) = 1, which gives 1000 after scaling.
                    while (later > 0) {
                        final int earlier = later - 1;
                        final float earlierTime = times[earlier];
                        if (laterTime != earlierTime) {
                            // For differential axes, only the newer sample's position, negated, is
                            // divided by the (negative) interval.
                            final float sampleVelocity = (isDifferential ? -positions[earlier] : positions[later] - positions[earlier]) / (laterTime - earlierTime);
                            // The velocity implied by the work so far, sign(work) * sqrt(2 *
                            // |work|), is subtracted to get the change this pair adds.
                            final float velocityDelta = sampleVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                            work += Math.abs(sampleVelocity) * velocityDelta;
                            if (later == last) {
                                work *= 0.5f;
                            }
                        }
                        later--;
                        laterTime = earlierTime;
                    }
                    // Converts the accumulated work back to a velocity with the same formula.
                    slope = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                } else {
                    slope = 0.0f;
                    try {
                        final float[] coefficients = this.coefficients;
                        // Fills coefficients from the count time/position pairs; coefficients[1]
                        // is taken as the slope.
                        Helpers.proxyArray(times, positions, count, coefficients);
                        slope = coefficients[1];
                    } catch (IllegalArgumentException ex) {
                        // fit failed; velocity stays zero
                    }
                }
                // The slope is per time unit of the samples; multiplying by 1000 rescales it.
                velocity = slope * 1000.0f;
            } else {
                velocity = 0.0f;
            }
        } else {
            velocity = 0.0f;
        }
        // NaN and zero both become 0; otherwise the result is clamped to [-n, n], e.g. 1500 with n
        // = 1000 returns 1000.
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            velocity = 0.0f;
        } else if (velocity > 0.0f) {
            if (velocity > n) {
                velocity = n;
            }
        } else {
            final float minimum = -n;
            if (velocity < minimum) {
                velocity = minimum;
            }
        }
        return velocity;
    }
}
