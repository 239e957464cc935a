package unnamed;

/**
 * Stand-in for the data ResultSource's provider yields.
 * It appears only as a type there, so it is empty.
 */
public interface ResultData {
}
