/*
 * Fluent builder that attaches input, output and a listener before build returns the Component.
 */
package unnamed;

public interface ComponentBuilder extends BuilderBase<Component> {
    ComponentBuilder withInput(InputModule input);

    ComponentBuilder withOutput(OutputModule output);

    ComponentBuilder withListener(ComponentListener listener);

    Component build();
}
