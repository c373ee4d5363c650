package live.exrates.exrates.ui.assets

import androidx.fragment.app.Fragment

// Placeholder so OfflineActivity compiles on this branch: issue 4 writes the real AssetsFragment (keep that one).
class AssetsFragment : Fragment()
