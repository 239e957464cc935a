/*
 * Declares one abstract accessor returning a SourceProvider of ResultData.
 */
package unnamed;

public abstract class ResultSource {
    public abstract SourceProvider<ResultData> getResultSource();
}
