/*
 * Factory that returns a new DefaultComponent on every createComponent call.
 */
package app.factory;

import component.Component;
import component.DefaultComponent;

public class ComponentProvider {

    public Component createComponent() {
        return new DefaultComponent();
    }

}
