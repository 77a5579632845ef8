/*
 * Bundles the view, connection, launch intent, car repository and visibility flag into one holder
 * so they can be passed together; each field is final and set once by the constructor.
 */
package app.details;

import android.content.Intent;

import app.core.CarsProvider;
import app.box.cache.Connection;
import app.drasatra.details.option.ShowFlag;

public class DetailsArgs {
     public final DetailsContainer view;
     public final Connection box;
     public final Intent intent;
     public final CarsProvider repository;
     public final ShowFlag visibilityFlag;

     public DetailsArgs(DetailsContainer view, Connection connection, Intent intent, CarsProvider repository,
                        ShowFlag visibilityFlag) {
          this.view = view;
          this.box = connection;
          this.intent = intent;
          this.repository = repository;
          this.visibilityFlag = visibilityFlag;
     }
}
