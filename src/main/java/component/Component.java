package component;

/**
 * A part of the app that ComponentProvider makes.
 */
public interface Component {
}
