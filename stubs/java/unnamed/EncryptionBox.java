package unnamed;

/**
 * Stand-in for the encryption box TrackRecord's constructor takes.
 * It appears only as a type there, so it is empty.
 */
public class EncryptionBox {
}
