/*
 * Reuses the barcode scanner's CaptureActivity with no overrides.
 */
package live.exrates.exrates.service

import com.journeyapps.barcodescanner.CaptureActivity

class QrActivity : CaptureActivity()
