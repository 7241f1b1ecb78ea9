package y0;

/**
 * Where the app's screens get their data from.
 */
public class UiDataSource {
}
