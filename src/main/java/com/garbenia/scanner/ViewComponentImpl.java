/*
 * Empty component class implementing the Hilt service, view and view-with-fragment component
 * interfaces together with GeneratedComponent. It has no members.
 */
package com.garbenia.scanner;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {
}
