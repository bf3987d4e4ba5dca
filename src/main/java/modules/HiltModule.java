package modules;

/** The app's Hilt module; every binding it declares is built in app.di.ApplicationComponent. */
public final class HiltModule {
}
