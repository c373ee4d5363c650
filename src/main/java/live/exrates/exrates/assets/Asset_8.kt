/*
 * Supplies fixed lists of US-listed stocks as org.json JSONArrays of JSONObjects. Each list is
 * parsed from a string literal embedded in the code, not read from a file or the network. Each of
 * the two methods parses its own literal on every call, so callers get a fresh array that they can
 * change without touching another call's result. getAsset returns a 64-row list, and getAssetTest
 * returns a separate two-row list whose names do not appear in the first. Every row has the same
 * eleven keys, and every value, ids and codes included, is a quoted string, so numeric fields
 * reach callers as text.
 */
package live.exrates.exrates.assets

import android.content.Context
import org.json.JSONArray

/**
 * The class holds no fields, so an instance can be created freely and its methods called in any
 * order and any number of times. Rows in both methods follow one layout. type_id is always '2' and
 * source_id is always '8'. mt4_symbol is always 'nas' followed by name; for example, name AAPL
 * gives nasAAPL and name XRX gives nasXRX. subname_ru repeats subname exactly in every row, so
 * reading either key gives the same English text.
 */
class Asset_8 {
    /**
     * Returns the 64 stock rows in ascending id order, from 2726 AAPL to 6126 XRX, which here also
     * matches alphabetical order of name. image_id cannot be derived from name alone. Most rows
     * use name plus .png, as in MSFT.png. However, GOOGL points to alphabet.jpg, and ILMN, MU and
     * TMUS point to letter_I.jpg, letter_M.jpg and letter_T.jpg, where the letter matches the
     * first letter of the name. The pairs FOX/FOXA and GOOG/GOOGL share a company but differ in
     * id, name, mt4_symbol and the class suffix of subname, so each of these four rows can still
     * be found by name.
     */
    fun getAsset(context: Context): JSONArray {
        // The literal quotes keys and values with single quotes, which the org.json tokener
        // accepts in place of double quotes. An apostrophe inside a value would end its
        // single-quoted string early, so such a value must be written in double quotes instead.
        // Because this is a raw Kotlin string, backslashes pass through unchanged, and a dollar
        // sign followed by a name would be read as a string template. trimIndent drops the blank
        // first and last lines and removes the indentation shared by all lines before parsing. A
        // syntax slip in the literal still compiles but throws JSONException each time this method
        // runs.
        return JSONArray(
"""
            [
        {'id':'2726','name':'AAPL','subname':'Apple Inc','subname_ru':'Apple Inc','type_id':'2','image_id':'AAPL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasAAPL','source_id':'8'},
        {'id':'2769','name':'ADBE','subname':'Adobe Inc','subname_ru':'Adobe Inc','type_id':'2','image_id':'ADBE.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasADBE','source_id':'8'},
        {'id':'2773','name':'ADI','subname':'Analog Devices Inc.','subname_ru':'Analog Devices Inc.','type_id':'2','image_id':'ADI.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasADI','source_id':'8'},
        {'id':'2780','name':'ADP','subname':'Automatic Data Processing Inc.','subname_ru':'Automatic Data Processing Inc.','type_id':'2','image_id':'ADP.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasADP','source_id':'8'},
        {'id':'2838','name':'AKAM','subname':'Akamai Technologies Inc','subname_ru':'Akamai Technologies Inc','type_id':'2','image_id':'AKAM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasAKAM','source_id':'8'},
        {'id':'2876','name':'ALTR','subname':'Altair Engineering Inc - Class A','subname_ru':'Altair Engineering Inc - Class A','type_id':'2','image_id':'ALTR.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasALTR','source_id':'8'},
        {'id':'2884','name':'AMAT','subname':'Applied Materials Inc.','subname_ru':'Applied Materials Inc.','type_id':'2','image_id':'AMAT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasAMAT','source_id':'8'},
        {'id':'2888','name':'AMD','subname':'Advanced Micro Devices Inc.','subname_ru':'Advanced Micro Devices Inc.','type_id':'2','image_id':'AMD.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasAMD','source_id':'8'},
        {'id':'2891','name':'AMGN','subname':'AMGEN Inc.','subname_ru':'AMGEN Inc.','type_id':'2','image_id':'AMGN.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasAMGN','source_id':'8'},
        {'id':'2909','name':'AMZN','subname':'Amazon.com Inc.','subname_ru':'Amazon.com Inc.','type_id':'2','image_id':'AMZN.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasAMZN','source_id':'8'},
        {'id':'2926','name':'APA','subname':'APA Corporation','subname_ru':'APA Corporation','type_id':'2','image_id':'APA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasAPA','source_id':'8'},
        {'id':'3044','name':'AVGO','subname':'Broadcom Inc','subname_ru':'Broadcom Inc','type_id':'2','image_id':'AVGO.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasAVGO','source_id':'8'},
        {'id':'3125','name':'BIIB','subname':'Biogen Inc','subname_ru':'Biogen Inc','type_id':'2','image_id':'BIIB.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasBIIB','source_id':'8'},
        {'id':'3137','name':'BKNG','subname':'Booking Holdings Inc','subname_ru':'Booking Holdings Inc','type_id':'2','image_id':'BKNG.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasBKNG','source_id':'8'},
        {'id':'3352','name':'CHTR','subname':'Charter Communications Inc. - Class A','subname_ru':'Charter Communications Inc. - Class A','type_id':'2','image_id':'CHTR.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasCHTR','source_id':'8'},
        {'id':'3400','name':'CMCSA','subname':'Comcast Corp - Class A','subname_ru':'Comcast Corp - Class A','type_id':'2','image_id':'CMCSA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasCMCSA','source_id':'8'},
        {'id':'3402','name':'CME','subname':'CME Group Inc - Class A','subname_ru':'CME Group Inc - Class A','type_id':'2','image_id':'CME.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasCME','source_id':'8'},
        {'id':'3448','name':'COST','subname':'Costco Wholesale Corp','subname_ru':'Costco Wholesale Corp','type_id':'2','image_id':'COST.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasCOST','source_id':'8'},
        {'id':'3492','name':'CSCO','subname':'Cisco Systems, Inc.','subname_ru':'Cisco Systems, Inc.','type_id':'2','image_id':'CSCO.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasCSCO','source_id':'8'},
        {'id':'3506','name':'CSX','subname':'CSX Corp.','subname_ru':'CSX Corp.','type_id':'2','image_id':'CSX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasCSX','source_id':'8'},
        {'id':'3520','name':'CTSH','subname':'Cognizant Technology Solutions Corp. - Class A','subname_ru':'Cognizant Technology Solutions Corp. - Class A','type_id':'2','image_id':'CTSH.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasCTSH','source_id':'8'},
        {'id':'3676','name':'EA','subname':'Electronic Arts, Inc.','subname_ru':'Electronic Arts, Inc.','type_id':'2','image_id':'EA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasEA','source_id':'8'},
        {'id':'3681','name':'EBAY','subname':'EBay Inc.','subname_ru':'EBay Inc.','type_id':'2','image_id':'EBAY.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasEBAY','source_id':'8'},
        {'id':'3752','name':'EQIX','subname':'Equinix Inc','subname_ru':'Equinix Inc','type_id':'2','image_id':'EQIX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasEQIX','source_id':'8'},
        {'id':'3793','name':'EXC','subname':'Exelon Corp.','subname_ru':'Exelon Corp.','type_id':'2','image_id':'EXC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasEXC','source_id':'8'},
        {'id':'3847','name':'FFIV','subname':'F5 Inc','subname_ru':'F5 Inc','type_id':'2','image_id':'FFIV.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasFFIV','source_id':'8'},
        {'id':'3905','name':'FOX','subname':'Fox Corporation - Class B','subname_ru':'Fox Corporation - Class B','type_id':'2','image_id':'FOX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasFOX','source_id':'8'},
        {'id':'3906','name':'FOXA','subname':'Fox Corporation - Class A','subname_ru':'Fox Corporation - Class A','type_id':'2','image_id':'FOXA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasFOXA','source_id':'8'},
        {'id':'3933','name':'FSLR','subname':'First Solar Inc','subname_ru':'First Solar Inc','type_id':'2','image_id':'FSLR.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasFSLR','source_id':'8'},
        {'id':'4019','name':'GILD','subname':'Gilead Sciences, Inc.','subname_ru':'Gilead Sciences, Inc.','type_id':'2','image_id':'GILD.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasGILD','source_id':'8'},
        {'id':'4063','name':'GOOG','subname':'Alphabet Inc - Class C','subname_ru':'Alphabet Inc - Class C','type_id':'2','image_id':'GOOG.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasGOOG','source_id':'8'},
        {'id':'4064','name':'GOOGL','subname':'Alphabet Inc - Class A','subname_ru':'Alphabet Inc - Class A','type_id':'2','image_id':'alphabet.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nasGOOGL','source_id':'8'},
        {'id':'4184','name':'HON','subname':'Honeywell International Inc','subname_ru':'Honeywell International Inc','type_id':'2','image_id':'HON.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasHON','source_id':'8'},
        {'id':'4282','name':'ILMN','subname':'Illumina Inc','subname_ru':'Illumina Inc','type_id':'2','image_id':'letter_I.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nasILMN','source_id':'8'},
        {'id':'4328','name':'INTC','subname':'Intel Corp.','subname_ru':'Intel Corp.','type_id':'2','image_id':'INTC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasINTC','source_id':'8'},
        {'id':'4330','name':'INTU','subname':'Intuit Inc','subname_ru':'Intuit Inc','type_id':'2','image_id':'INTU.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasINTU','source_id':'8'},
        {'id':'4366','name':'ISRG','subname':'Intuitive Surgical Inc','subname_ru':'Intuitive Surgical Inc','type_id':'2','image_id':'ISRG.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasISRG','source_id':'8'},
        {'id':'4388','name':'JAZZ','subname':'Jazz Pharmaceuticals plc','subname_ru':'Jazz Pharmaceuticals plc','type_id':'2','image_id':'JAZZ.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasJAZZ','source_id':'8'},
        {'id':'4584','name':'LRCX','subname':'Lam Research Corp.','subname_ru':'Lam Research Corp.','type_id':'2','image_id':'LRCX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasLRCX','source_id':'8'},
        {'id':'4602','name':'LULU','subname':'Lululemon Athletica inc.','subname_ru':'Lululemon Athletica inc.','type_id':'2','image_id':'LULU.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasLULU','source_id':'8'},
        {'id':'4655','name':'MCHP','subname':'Microchip Technology, Inc.','subname_ru':'Microchip Technology, Inc.','type_id':'2','image_id':'MCHP.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasMCHP','source_id':'8'},
        {'id':'4664','name':'MDLZ','subname':'Mondelez International Inc. - Class A','subname_ru':'Mondelez International Inc. - Class A','type_id':'2','image_id':'MDLZ.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasMDLZ','source_id':'8'},
        {'id':'4761','name':'MRNA','subname':'Moderna Inc','subname_ru':'Moderna Inc','type_id':'2','image_id':'MRNA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasMRNA','source_id':'8'},
        {'id':'4768','name':'MRVL','subname':'Marvell Technology Inc','subname_ru':'Marvell Technology Inc','type_id':'2','image_id':'MRVL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasMRVL','source_id':'8'},
        {'id':'4773','name':'MSFT','subname':'Microsoft Corporation','subname_ru':'Microsoft Corporation','type_id':'2','image_id':'MSFT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasMSFT','source_id':'8'},
        {'id':'4789','name':'MU','subname':'Micron Technology Inc.','subname_ru':'Micron Technology Inc.','type_id':'2','image_id':'letter_M.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nasMU','source_id':'8'},
        {'id':'4845','name':'NFLX','subname':'NetFlix Inc','subname_ru':'NetFlix Inc','type_id':'2','image_id':'NFLX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasNFLX','source_id':'8'},
        {'id':'4891','name':'NTAP','subname':'Netapp Inc','subname_ru':'Netapp Inc','type_id':'2','image_id':'NTAP.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasNTAP','source_id':'8'},
        {'id':'4911','name':'NVDA','subname':'NVIDIA Corp','subname_ru':'NVIDIA Corp','type_id':'2','image_id':'NVDA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasNVDA','source_id':'8'},
        {'id':'4930','name':'NWSA','subname':'News Corp - Class A','subname_ru':'News Corp - Class A','type_id':'2','image_id':'NWSA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasNWSA','source_id':'8'},
        {'id':'5101','name':'PEP','subname':'PepsiCo Inc','subname_ru':'PepsiCo Inc','type_id':'2','image_id':'PEP.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasPEP','source_id':'8'},
        {'id':'5248','name':'PYPL','subname':'PayPal Holdings Inc','subname_ru':'PayPal Holdings Inc','type_id':'2','image_id':'PYPL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasPYPL','source_id':'8'},
        {'id':'5254','name':'QCOM','subname':'Qualcomm, Inc.','subname_ru':'Qualcomm, Inc.','type_id':'2','image_id':'QCOM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasQCOM','source_id':'8'},
        {'id':'5444','name':'SBUX','subname':'Starbucks Corp.','subname_ru':'Starbucks Corp.','type_id':'2','image_id':'SBUX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasSBUX','source_id':'8'},
        {'id':'5579','name':'SNPS','subname':'Synopsys, Inc.','subname_ru':'Synopsys, Inc.','type_id':'2','image_id':'SNPS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasSNPS','source_id':'8'},
        {'id':'5669','name':'STX','subname':'Seagate Technology Holdings Plc','subname_ru':'Seagate Technology Holdings Plc','type_id':'2','image_id':'STX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasSTX','source_id':'8'},
        {'id':'5797','name':'TMUS','subname':'T-Mobile US Inc','subname_ru':'T-Mobile US Inc','type_id':'2','image_id':'letter_T.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nasTMUS','source_id':'8'},
        {'id':'5838','name':'TSLA','subname':'Tesla Inc','subname_ru':'Tesla Inc','type_id':'2','image_id':'TSLA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasTSLA','source_id':'8'},
        {'id':'5869','name':'TXN','subname':'Texas Instruments Inc.','subname_ru':'Texas Instruments Inc.','type_id':'2','image_id':'TXN.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasTXN','source_id':'8'},
        {'id':'6011','name':'VRSN','subname':'Verisign Inc.','subname_ru':'Verisign Inc.','type_id':'2','image_id':'VRSN.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasVRSN','source_id':'8'},
        {'id':'6044','name':'WBA','subname':'Walgreens Boots Alliance Inc','subname_ru':'Walgreens Boots Alliance Inc','type_id':'2','image_id':'WBA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasWBA','source_id':'8'},
        {'id':'6046','name':'WDC','subname':'Western Digital Corp.','subname_ru':'Western Digital Corp.','type_id':'2','image_id':'WDC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasWDC','source_id':'8'},
        {'id':'6096','name':'WYNN','subname':'Wynn Resorts Ltd.','subname_ru':'Wynn Resorts Ltd.','type_id':'2','image_id':'WYNN.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasWYNN','source_id':'8'},
        {'id':'6126','name':'XRX','subname':'Xerox Holdings Corp','subname_ru':'Xerox Holdings Corp','type_id':'2','image_id':'XRX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nasXRX','source_id':'8'}
    ]
""".trimIndent()
        )
    }
    /**
     * Returns a two-row array in the same shape as getAsset: AACI with id 2720 and AADI with id
     * 2721. Both ids fall below 2726, the lowest id in getAsset, and neither name appears there,
     * so combining the two results never produces a duplicate id or name. Both rows use
     * letter_A.jpg as image_id, the same first-letter image pattern used for ILMN, MU and TMUS in
     * getAsset. Like getAsset, it builds a new array on every call, so nothing is cached between
     * calls.
     */
    fun getAssetTest(context: Context): JSONArray
    {
        // The whole array sits on one line of the literal. trimIndent strips the surrounding blank
        // lines and indentation, leaving only that line for JSONArray to parse. The two objects
        // are separated by a single comma. Adding a row means inserting a comma before the new
        // object and keeping the closing bracket last. If the comma between objects is left out,
        // the constructor throws JSONException when the method is called.
        return JSONArray("""
            [{'id':'2720','name':'AACI','subname':'Armada Acquisition Corp I','subname_ru':'Armada Acquisition Corp I','type_id':'2','image_id':'letter_A.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nasAACI','source_id':'8'},{'id':'2721','name':'AADI','subname':'Aadi Bioscience Inc','subname_ru':'Aadi Bioscience Inc','type_id':'2','image_id':'letter_A.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nasAADI','source_id':'8'}]
        """.trimIndent())
    }
}
