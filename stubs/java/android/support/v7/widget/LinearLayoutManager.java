// Stand-in for the support library's LinearLayoutManager; RecyclerView's stand-in is always one
// column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
