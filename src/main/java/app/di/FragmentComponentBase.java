package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

import servers.tabs.VpsFragmentComponent;

/** What the fragments ask of a fragment's component. */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent, VpsFragmentComponent {
}
