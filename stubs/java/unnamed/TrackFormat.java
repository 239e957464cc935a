package unnamed;

/**
 * Stand-in for the track format TrackRecord holds.
 * It appears only as a type there, so it is empty.
 */
public class TrackFormat {
}
