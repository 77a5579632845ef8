package app.unit.ui;

/**
 * Unit screen component api.
 */
public interface SideBoxComponentApi {
    void inject(UnitFragment fragment);
}
