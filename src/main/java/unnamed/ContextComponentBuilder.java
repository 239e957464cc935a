/*
 * Fluent builder that takes a Context and a name, then builds the ContextComponent.
 */
package unnamed;

import android.content.Context;

public interface ContextComponentBuilder {
    ContextComponentBuilder withContext(Context context);

    ContextComponentBuilder withName(String name);

    ContextComponent build();
}
