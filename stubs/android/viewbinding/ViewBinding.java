// Stand-in for android.viewbinding.ViewBinding (AndroidX view binding's interface, not served in a version that
// fits): the supertype of the data binding library's ViewDataBinding.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
