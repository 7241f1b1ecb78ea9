package component;

/**
 * The component ComponentProvider makes when nothing else is asked for.
 */
public class DefaultComponent implements Component {
}
