/*
 * Builds a fixed catalogue of stock listings as an org.json JSONArray by parsing one concatenated
 * string literal, one JSON object per listing. The class holds no state, so both methods can be
 * called in any order and on any instance. getAsset returns the full list, and getAssetTest
 * returns a one-element list whose objects have the same keys. Every value in the text, ids
 * included, is a quoted string, so a caller reading numbers must convert them or use the org.json
 * getters that coerce numeric strings. The strings use single quotes, which org.json's lenient
 * tokenizer accepts, so the text is not strict JSON and a strict parser would reject it.
 */
package live.exrates.exrates.assets

import android.content.Context
import org.json.JSONArray

/**
 * Stateless holder for two hard-coded listing tables. An instance carries nothing, so creating one
 * per call or sharing one gives the same results.
 */
class Asset_9 {
    /**
     * Parses the literal on every call and hands back a newly built, mutable JSONArray. Changes a
     * caller makes to one result do not reach the next call, and each call pays the full parse
     * again. The objects stay in text order, which here runs by ascending id and, alongside it,
     * alphabetically by name, so index 0 is the AA entry. Each entry in this list carries type_id
     * '2' and source_id '9', and mt4_symbol is the name with a nys prefix, for example nysIBM for
     * IBM. image_id is either a ticker-named png or a letter_<initial>.jpg file.
     */
    fun getAsset(context: Context): JSONArray {
        // The Kotlin + joins the pieces into one string before JSONArray parses it, so a single
        // malformed piece anywhere, such as a missing comma between objects or an unbalanced
        // brace, makes the whole call throw JSONException with no partial result. Company names
        // that contain an apostrophe use a backtick, as in Kohl`s, because a plain apostrophe
        // inside a single-quoted value would end that value early and break parsing. subname and
        // subname_ru hold the same text in every entry listed here.
        return JSONArray("[" +
                "{'id':'6169','name':'AA','subname':'Alcoa Corp','subname_ru':'Alcoa Corp','type_id':'2','image_id':'AA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysAA','source_id':'9'}," +
                "{'id':'6176','name':'ABBV','subname':'Abbvie Inc','subname_ru':'Abbvie Inc','type_id':'2','image_id':'US00287Y1091x160.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysABBV','source_id':'9'}," +
                "{'id':'6181','name':'ABT','subname':'Abbott Laboratories','subname_ru':'Abbott Laboratories','type_id':'2','image_id':'ABT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysABT','source_id':'9'}," +
                "{'id':'6191','name':'ACN','subname':'Accenture plc - Class A','subname_ru':'Accenture plc - Class A','type_id':'2','image_id':'ACN.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysACN','source_id':'9'}," +
                "{'id':'6216','name':'AFL','subname':'Aflac Inc.','subname_ru':'Aflac Inc.','type_id':'2','image_id':'AFL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysAFL','source_id':'9'}," +
                "{'id':'6283','name':'AMT','subname':'American Tower Corp.','subname_ru':'American Tower Corp.','type_id':'2','image_id':'AMT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysAMT','source_id':'9'}," +
                "{'id':'6375','name':'AXP','subname':'American Express Co.','subname_ru':'American Express Co.','type_id':'2','image_id':'AXP.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysAXP','source_id':'9'}," +
                "{'id':'6386','name':'BA','subname':'Boeing Co.','subname_ru':'Boeing Co.','type_id':'2','image_id':'BA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysBA','source_id':'9'}," +
                "{'id':'6387','name':'BAC','subname':'Bank Of America Corp.','subname_ru':'Bank Of America Corp.','type_id':'2','image_id':'BAC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysBAC','source_id':'9'}," +
                "{'id':'6396','name':'BAX','subname':'Baxter International Inc.','subname_ru':'Baxter International Inc.','type_id':'2','image_id':'BAX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysBAX','source_id':'9'}," +
                "{'id':'6459','name':'BK','subname':'Bank Of New York Mellon Corp','subname_ru':'Bank Of New York Mellon Corp','type_id':'2','image_id':'letter_B.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysBK','source_id':'9'}," +
                "{'id':'6472','name':'BLK','subname':'Blackrock Inc.','subname_ru':'Blackrock Inc.','type_id':'2','image_id':'letter_B.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysBLK','source_id':'9'}," +
                "{'id':'6483','name':'BMY','subname':'Bristol-Myers Squibb Co.','subname_ru':'Bristol-Myers Squibb Co.','type_id':'2','image_id':'BMY.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysBMY','source_id':'9'}," +
                "{'id':'6496','name':'BR','subname':'Broadridge Financial Solutions, Inc.','subname_ru':'Broadridge Financial Solutions, Inc.','type_id':'2','image_id':'BR.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysBR','source_id':'9'}," +
                "{'id':'6520','name':'BTU','subname':'Peabody Energy Corp. New','subname_ru':'Peabody Energy Corp. New','type_id':'2','image_id':'BTU.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysBTU','source_id':'9'}," +
                "{'id':'6531','name':'BX','subname':'Blackstone Inc','subname_ru':'Blackstone Inc','type_id':'2','image_id':'BX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysBX','source_id':'9'}," +
                "{'id':'6542','name':'C','subname':'Citigroup Inc','subname_ru':'Citigroup Inc','type_id':'2','image_id':'C.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysC','source_id':'9'}," +
                "{'id':'6558','name':'CAT','subname':'Caterpillar Inc.','subname_ru':'Caterpillar Inc.','type_id':'2','image_id':'CAT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCAT','source_id':'9'}," +
                "{'id':'6560','name':'CB','subname':'Chubb Limited','subname_ru':'Chubb Limited','type_id':'2','image_id':'CB.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCB','source_id':'9'}," +
                "{'id':'6571','name':'CCI','subname':'Crown Castle International Corp','subname_ru':'Crown Castle International Corp','type_id':'2','image_id':'CCI.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCCI','source_id':'9'}," +
                "{'id':'6574','name':'CCL','subname':'Carnival Corp. (Paired Stock)','subname_ru':'Carnival Corp. (Paired Stock)','type_id':'2','image_id':'CCL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCCL','source_id':'9'}," +
                "{'id':'6588','name':'CF','subname':'CF Industries Holdings Inc','subname_ru':'CF Industries Holdings Inc','type_id':'2','image_id':'CF.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCF','source_id':'9'}," +
                "{'id':'6619','name':'CL','subname':'Colgate-Palmolive Co.','subname_ru':'Colgate-Palmolive Co.','type_id':'2','image_id':'CL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCL','source_id':'9'}," +
                "{'id':'6625','name':'CLF','subname':'Cleveland-Cliffs Inc','subname_ru':'Cleveland-Cliffs Inc','type_id':'2','image_id':'CLF.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCLF','source_id':'9'}," +
                "{'id':'6638','name':'CMG','subname':'Chipotle Mexican Grill','subname_ru':'Chipotle Mexican Grill','type_id':'2','image_id':'CMG.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCMG','source_id':'9'}," +
                "{'id':'6639','name':'CMI','subname':'Cummins Inc.','subname_ru':'Cummins Inc.','type_id':'2','image_id':'CMI.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCMI','source_id':'9'}," +
                "{'id':'6664','name':'COF','subname':'Capital One Financial Corp.','subname_ru':'Capital One Financial Corp.','type_id':'2','image_id':'COF.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCOF','source_id':'9'}," +
                "{'id':'6669','name':'COP','subname':'Conoco Phillips','subname_ru':'Conoco Phillips','type_id':'2','image_id':'COP.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCOP','source_id':'9'}," +
                "{'id':'6698','name':'CRM','subname':'Salesforce.Com Inc','subname_ru':'Salesforce.Com Inc','type_id':'2','image_id':'CRM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCRM','source_id':'9'}," +
                "{'id':'6731','name':'CVS','subname':'CVS Health Corp','subname_ru':'CVS Health Corp','type_id':'2','image_id':'CVS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCVS','source_id':'9'}," +
                "{'id':'6732','name':'CVX','subname':'Chevron Corp.','subname_ru':'Chevron Corp.','type_id':'2','image_id':'CVX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysCVX','source_id':'9'}," +
                "{'id':'6762','name':'DD','subname':'DuPont de Nemours Inc','subname_ru':'DuPont de Nemours Inc','type_id':'2','image_id':'DD.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDD','source_id':'9'}," +
                "{'id':'6763','name':'DDD','subname':'3D Systems Corp.','subname_ru':'3D Systems Corp.','type_id':'2','image_id':'DDD.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDDD','source_id':'9'}," +
                "{'id':'6766','name':'DE','subname':'Deere & Co.','subname_ru':'Deere & Co.','type_id':'2','image_id':'DE.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDE','source_id':'9'}," +
                "{'id':'6770','name':'DELL','subname':'Dell Technologies Inc - Class C','subname_ru':'Dell Technologies Inc - Class C','type_id':'2','image_id':'DELL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDELL','source_id':'9'}," +
                "{'id':'6781','name':'DHR','subname':'Danaher Corp.','subname_ru':'Danaher Corp.','type_id':'2','image_id':'DHR.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDHR','source_id':'9'}," +
                "{'id':'6786','name':'DIS','subname':'Walt Disney Co (The)','subname_ru':'Walt Disney Co (The)','type_id':'2','image_id':'DIS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDIS','source_id':'9'}," +
                "{'id':'6812','name':'DOW','subname':'Dow Inc','subname_ru':'Dow Inc','type_id':'2','image_id':'DOW.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDOW','source_id':'9'}," +
                "{'id':'6830','name':'DUK','subname':'Duke Energy Corp.','subname_ru':'Duke Energy Corp.','type_id':'2','image_id':'DUK.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDUK','source_id':'9'}," +
                "{'id':'6834','name':'DVN','subname':'Devon Energy Corp.','subname_ru':'Devon Energy Corp.','type_id':'2','image_id':'DVN.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysDVN','source_id':'9'}," +
                "{'id':'6885','name':'EMR','subname':'Emerson Electric Co.','subname_ru':'Emerson Electric Co.','type_id':'2','image_id':'letter_E.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysEMR','source_id':'9'}," +
                "{'id':'6896','name':'EOG','subname':'EOG Resources, Inc.','subname_ru':'EOG Resources, Inc.','type_id':'2','image_id':'EOG.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysEOG','source_id':'9'}," +
                "{'id':'6958','name':'F','subname':'Ford Motor Co.','subname_ru':'Ford Motor Co.','type_id':'2','image_id':'F.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysF','source_id':'9'}," +
                "{'id':'6974','name':'FCX','subname':'Freeport-McMoRan Inc','subname_ru':'Freeport-McMoRan Inc','type_id':'2','image_id':'FCX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysFCX','source_id':'9'}," +
                "{'id':'6978','name':'FDX','subname':'Fedex Corp','subname_ru':'Fedex Corp','type_id':'2','image_id':'FDX.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysFDX','source_id':'9'}," +
                "{'id':'6994','name':'FIS','subname':'Fidelity National Information Services, Inc.','subname_ru':'Fidelity National Information Services, Inc.','type_id':'2','image_id':'FIS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysFIS','source_id':'9'}," +
                "{'id':'7082','name':'GE','subname':'General Electric Co.','subname_ru':'General Electric Co.','type_id':'2','image_id':'GE.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysGE','source_id':'9'}," +
                "{'id':'7097','name':'GHC','subname':'Graham Holdings Co. - Class B','subname_ru':'Graham Holdings Co. - Class B','type_id':'2','image_id':'GHC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysGHC','source_id':'9'}," +
                "{'id':'7112','name':'GLW','subname':'Corning, Inc.','subname_ru':'Corning, Inc.','type_id':'2','image_id':'GLW.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysGLW','source_id':'9'}," +
                "{'id':'7113','name':'GM','subname':'General Motors Company','subname_ru':'General Motors Company','type_id':'2','image_id':'GM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysGM','source_id':'9'}," +
                "{'id':'7133','name':'GPN','subname':'Global Payments, Inc.','subname_ru':'Global Payments, Inc.','type_id':'2','image_id':'GPN.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysGPN','source_id':'9'}," +
                "{'id':'7139','name':'GS','subname':'Goldman Sachs Group, Inc.','subname_ru':'Goldman Sachs Group, Inc.','type_id':'2','image_id':'GS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysGS','source_id':'9'}," +
                "{'id':'7159','name':'HAL','subname':'Halliburton Co.','subname_ru':'Halliburton Co.','type_id':'2','image_id':'HAL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysHAL','source_id':'9'}," +
                "{'id':'7168','name':'HD','subname':'Home Depot, Inc.','subname_ru':'Home Depot, Inc.','type_id':'2','image_id':'HD.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysHD','source_id':'9'}," +
                "{'id':'7173','name':'HES','subname':'Hess Corporation','subname_ru':'Hess Corporation','type_id':'2','image_id':'HES.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysHES','source_id':'9'}," +
                "{'id':'7206','name':'HPE','subname':'Hewlett Packard Enterprise Co','subname_ru':'Hewlett Packard Enterprise Co','type_id':'2','image_id':'HPE.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysHPE','source_id':'9'}," +
                "{'id':'7210','name':'HPQ','subname':'HP Inc','subname_ru':'HP Inc','type_id':'2','image_id':'HPQ.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysHPQ','source_id':'9'}," +
                "{'id':'7254','name':'IBM','subname':'International Business Machines Corp.','subname_ru':'International Business Machines Corp.','type_id':'2','image_id':'IBM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysIBM','source_id':'9'}," +
                "{'id':'7298','name':'IPG','subname':'Interpublic Group Of Cos., Inc.','subname_ru':'Interpublic Group Of Cos., Inc.','type_id':'2','image_id':'IPG.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysIPG','source_id':'9'}," +
                "{'id':'7317','name':'ITW','subname':'Illinois Tool Works, Inc.','subname_ru':'Illinois Tool Works, Inc.','type_id':'2','image_id':'ITW.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysITW','source_id':'9'}," +
                "{'id':'7331','name':'JCI','subname':'Johnson Controls International plc - Registered Shares','subname_ru':'Johnson Controls International plc - Registered Shares','type_id':'2','image_id':'JCI.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysJCI','source_id':'9'}," +
                "{'id':'7350','name':'JNJ','subname':'Johnson & Johnson','subname_ru':'Johnson & Johnson','type_id':'2','image_id':'JNJ.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysJNJ','source_id':'9'}," +
                "{'id':'7351','name':'JNPR','subname':'Juniper Networks Inc','subname_ru':'Juniper Networks Inc','type_id':'2','image_id':'JNPR.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysJNPR','source_id':'9'}," +
                "{'id':'7357','name':'JPM','subname':'JPMorgan Chase & Co.','subname_ru':'JPMorgan Chase & Co.','type_id':'2','image_id':'letter_J.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysJPM','source_id':'9'}," +
                "{'id':'7396','name':'KMB','subname':'Kimberly-Clark Corp.','subname_ru':'Kimberly-Clark Corp.','type_id':'2','image_id':'KMB.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysKMB','source_id':'9'}," +
                "{'id':'7404','name':'KO','subname':'Coca-Cola Co','subname_ru':'Coca-Cola Co','type_id':'2','image_id':'KO.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysKO','source_id':'9'}," +
                "{'id':'7416','name':'KSS','subname':'Kohl`s Corp.','subname_ru':'Kohl`s Corp.','type_id':'2','image_id':'KSS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysKSS','source_id':'9'}," +
                "{'id':'7459','name':'LLY','subname':'Lilly(Eli) & Co','subname_ru':'Lilly(Eli) & Co','type_id':'2','image_id':'LLY.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysLLY','source_id':'9'}," +
                "{'id':'7461','name':'LMT','subname':'Lockheed Martin Corp.','subname_ru':'Lockheed Martin Corp.','type_id':'2','image_id':'LMT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysLMT','source_id':'9'}," +
                "{'id':'7468','name':'LOW','subname':'Lowe`s Cos., Inc.','subname_ru':'Lowe`s Cos., Inc.','type_id':'2','image_id':'LOW.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysLOW','source_id':'9'}," +
                "{'id':'7481','name':'LVS','subname':'Las Vegas Sands Corp','subname_ru':'Las Vegas Sands Corp','type_id':'2','image_id':'LVS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysLVS','source_id':'9'}," +
                "{'id':'7486','name':'LYB','subname':'LyondellBasell Industries NV - Class A','subname_ru':'LyondellBasell Industries NV - Class A','type_id':'2','image_id':'LYB.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysLYB','source_id':'9'}," +
                "{'id':'7489','name':'M','subname':'Macy`s Inc','subname_ru':'Macy`s Inc','type_id':'2','image_id':'M.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysM','source_id':'9'}," +
                "{'id':'7490','name':'MA','subname':'Mastercard Incorporated - Class A','subname_ru':'Mastercard Incorporated - Class A','type_id':'2','image_id':'MA.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMA','source_id':'9'}," +
                "{'id':'7507','name':'MCD','subname':'McDonald`s Corp','subname_ru':'McDonald`s Corp','type_id':'2','image_id':'letter_M.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysMCD','source_id':'9'}," +
                "{'id':'7522','name':'MDT','subname':'Medtronic Plc','subname_ru':'Medtronic Plc','type_id':'2','image_id':'MDT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMDT','source_id':'9'}," +
                "{'id':'7529','name':'MET','subname':'Metlife Inc','subname_ru':'Metlife Inc','type_id':'2','image_id':'MET.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMET','source_id':'9'}," +
                "{'id':'7539','name':'MGM','subname':'MGM Resorts International','subname_ru':'MGM Resorts International','type_id':'2','image_id':'MGM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMGM','source_id':'9'}," +
                "{'id':'7565','name':'MMC','subname':'Marsh & McLennan Cos., Inc.','subname_ru':'Marsh & McLennan Cos., Inc.','type_id':'2','image_id':'MMC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMMC','source_id':'9'}," +
                "{'id':'7568','name':'MMM','subname':'3M Co.','subname_ru':'3M Co.','type_id':'2','image_id':'MMM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMMM','source_id':'9'}," +
                "{'id':'7577','name':'MO','subname':'Altria Group Inc.','subname_ru':'Altria Group Inc.','type_id':'2','image_id':'MO.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMO','source_id':'9'}," +
                "{'id':'7583','name':'MOS','subname':'Mosaic Company','subname_ru':'Mosaic Company','type_id':'2','image_id':'MOS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMOS','source_id':'9'}," +
                "{'id':'7596','name':'MRK','subname':'Merck & Co Inc','subname_ru':'Merck & Co Inc','type_id':'2','image_id':'MRK.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMRK','source_id':'9'}," +
                "{'id':'7598','name':'MS','subname':'Morgan Stanley','subname_ru':'Morgan Stanley','type_id':'2','image_id':'MS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMS','source_id':'9'}," +
                "{'id':'7605','name':'MSI','subname':'Motorola Solutions Inc','subname_ru':'Motorola Solutions Inc','type_id':'2','image_id':'MSI.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysMSI','source_id':'9'}," +
                "{'id':'7665','name':'NEE','subname':'NextEra Energy Inc','subname_ru':'NextEra Energy Inc','type_id':'2','image_id':'NEE.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysNEE','source_id':'9'}," +
                "{'id':'7666','name':'NEM','subname':'Newmont Corp','subname_ru':'Newmont Corp','type_id':'2','image_id':'NEM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysNEM','source_id':'9'}," +
                "{'id':'7691','name':'NKE','subname':'Nike, Inc. - Class B','subname_ru':'Nike, Inc. - Class B','type_id':'2','image_id':'NKE.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysNKE','source_id':'9'}," +
                "{'id':'7697','name':'NLY','subname':'Annaly Capital Management Inc','subname_ru':'Annaly Capital Management Inc','type_id':'2','image_id':'NLY.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysNLY','source_id':'9'}," +
                "{'id':'7713','name':'NOV','subname':'NOV Inc','subname_ru':'NOV Inc','type_id':'2','image_id':'NOV.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysNOV','source_id':'9'}," +
                "{'id':'7715','name':'NOW','subname':'ServiceNow Inc','subname_ru':'ServiceNow Inc','type_id':'2','image_id':'NOW.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysNOW','source_id':'9'}," +
                "{'id':'7732','name':'NSC','subname':'Norfolk Southern Corp.','subname_ru':'Norfolk Southern Corp.','type_id':'2','image_id':'NSC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysNSC','source_id':'9'}," +
                "{'id':'7810','name':'ORCL','subname':'Oracle Corp.','subname_ru':'Oracle Corp.','type_id':'2','image_id':'ORCL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysORCL','source_id':'9'}," +
                "{'id':'7825','name':'OXY','subname':'Occidental Petroleum Corp.','subname_ru':'Occidental Petroleum Corp.','type_id':'2','image_id':'OXY.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysOXY','source_id':'9'}," +
                "{'id':'7864','name':'PFE','subname':'Pfizer Inc.','subname_ru':'Pfizer Inc.','type_id':'2','image_id':'PFE.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysPFE','source_id':'9'}," +
                "{'id':'7871','name':'PG','subname':'Procter & Gamble Co.','subname_ru':'Procter & Gamble Co.','type_id':'2','image_id':'letter_P.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysPG','source_id':'9'}," +
                "{'id':'7900','name':'PLD','subname':'Prologis Inc','subname_ru':'Prologis Inc','type_id':'2','image_id':'PLD.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysPLD','source_id':'9'}," +
                "{'id':'7905','name':'PM','subname':'Philip Morris International Inc','subname_ru':'Philip Morris International Inc','type_id':'2','image_id':'PM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysPM','source_id':'9'}," +
                "{'id':'7913','name':'PNC','subname':'PNC Financial Services Group','subname_ru':'PNC Financial Services Group','type_id':'2','image_id':'PNC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysPNC','source_id':'9'}," +
                "{'id':'7939','name':'PRU','subname':'Prudential Financial Inc.','subname_ru':'Prudential Financial Inc.','type_id':'2','image_id':'PRU.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysPRU','source_id':'9'}," +
                "{'id':'8006','name':'RIG','subname':'Transocean Ltd','subname_ru':'Transocean Ltd','type_id':'2','image_id':'RIG.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysRIG','source_id':'9'}," +
                "{'id':'8012','name':'RL','subname':'Ralph Lauren Corp - Class A','subname_ru':'Ralph Lauren Corp - Class A','type_id':'2','image_id':'RL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysRL','source_id':'9'}," +
                "{'id':'8044','name':'RTX','subname':'Raytheon Technologies Corporation','subname_ru':'Raytheon Technologies Corporation','type_id':'2','image_id':'letter_R.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysRTX','source_id':'9'}," +
                "{'id':'8054','name':'S','subname':'SentinelOne Inc - Class A','subname_ru':'SentinelOne Inc - Class A','type_id':'2','image_id':'letter_S.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysS','source_id':'9'}," +
                "{'id':'8072','name':'SCHW','subname':'Charles Schwab Corp.','subname_ru':'Charles Schwab Corp.','type_id':'2','image_id':'SCHW.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysSCHW','source_id':'9'}," +
                "{'id':'8115','name':'SLB','subname':'Schlumberger Ltd.','subname_ru':'Schlumberger Ltd.','type_id':'2','image_id':'SLB.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysSLB','source_id':'9'}," +
                "{'id':'8130','name':'SNAP','subname':'Snap Inc - Class A','subname_ru':'Snap Inc - Class A','type_id':'2','image_id':'SNAP.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysSNAP','source_id':'9'}," +
                "{'id':'8137','name':'SO','subname':'Southern Company','subname_ru':'Southern Company','type_id':'2','image_id':'SO.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysSO','source_id':'9'}," +
                "{'id':'8146','name':'SPG','subname':'Simon Property Group, Inc.','subname_ru':'Simon Property Group, Inc.','type_id':'2','image_id':'SPG.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysSPG','source_id':'9'}," +
                "{'id':'8147','name':'SPGI','subname':'S&P Global Inc','subname_ru':'S&P Global Inc','type_id':'2','image_id':'SPGI.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysSPGI','source_id':'9'}," +
                "{'id':'8187','name':'SU','subname':'Suncor Energy, Inc.','subname_ru':'Suncor Energy, Inc.','type_id':'2','image_id':'SU.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysSU','source_id':'9'}," +
                "{'id':'8204','name':'SYK','subname':'Stryker Corp.','subname_ru':'Stryker Corp.','type_id':'2','image_id':'SYK.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysSYK','source_id':'9'}," +
                "{'id':'8207','name':'T','subname':'AT&T, Inc.','subname_ru':'AT&T, Inc.','type_id':'2','image_id':'T.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysT','source_id':'9'}," +
                "{'id':'8229','name':'TEL','subname':'TE Connectivity Ltd - Registered Shares','subname_ru':'TE Connectivity Ltd - Registered Shares','type_id':'2','image_id':'TEL.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysTEL','source_id':'9'}," +
                "{'id':'8232','name':'TFC','subname':'Truist Financial Corporation','subname_ru':'Truist Financial Corporation','type_id':'2','image_id':'letter_T.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysTFC','source_id':'9'}," +
                "{'id':'8239','name':'TGT','subname':'Target Corp','subname_ru':'Target Corp','type_id':'2','image_id':'TGT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysTGT','source_id':'9'}," +
                "{'id':'8250','name':'TJX','subname':'TJX Companies, Inc.','subname_ru':'TJX Companies, Inc.','type_id':'2','image_id':'letter_T.jpg','currency_code':'US','country_code':'USD','mt4_symbol':'nysTJX','source_id':'9'}," +
                "{'id':'8257','name':'TMO','subname':'Thermo Fisher Scientific Inc.','subname_ru':'Thermo Fisher Scientific Inc.','type_id':'2','image_id':'TMO.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysTMO','source_id':'9'}," +
                "{'id':'8294','name':'TRV','subname':'Travelers Companies Inc.','subname_ru':'Travelers Companies Inc.','type_id':'2','image_id':'TRV.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysTRV','source_id':'9'}," +
                "{'id':'8325','name':'UBER','subname':'Uber Technologies Inc','subname_ru':'Uber Technologies Inc','type_id':'2','image_id':'UBER.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysUBER','source_id':'9'}," +
                "{'id':'8340','name':'UNH','subname':'Unitedhealth Group Inc','subname_ru':'Unitedhealth Group Inc','type_id':'2','image_id':'UNH.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysUNH','source_id':'9'}," +
                "{'id':'8342','name':'UNP','subname':'Union Pacific Corp.','subname_ru':'Union Pacific Corp.','type_id':'2','image_id':'UNP.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysUNP','source_id':'9'}," +
                "{'id':'8346','name':'UPS','subname':'United Parcel Service, Inc. - Class B','subname_ru':'United Parcel Service, Inc. - Class B','type_id':'2','image_id':'UPS.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysUPS','source_id':'9'}," +
                "{'id':'8349','name':'USB','subname':'U.S. Bancorp.','subname_ru':'U.S. Bancorp.','type_id':'2','image_id':'USB.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysUSB','source_id':'9'}," +
                "{'id':'8363','name':'V','subname':'Visa Inc - Class A','subname_ru':'Visa Inc - Class A','type_id':'2','image_id':'V.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysV','source_id':'9'}," +
                "{'id':'8389','name':'VLO','subname':'Valero Energy Corp.','subname_ru':'Valero Energy Corp.','type_id':'2','image_id':'VLO.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysVLO','source_id':'9'}," +
                "{'id':'8422','name':'VZ','subname':'Verizon Communications Inc','subname_ru':'Verizon Communications Inc','type_id':'2','image_id':'VZ.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysVZ','source_id':'9'}," +
                "{'id':'8443','name':'WFC','subname':'Wells Fargo & Co.','subname_ru':'Wells Fargo & Co.','type_id':'2','image_id':'WFC.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysWFC','source_id':'9'}," +
                "{'id':'8456','name':'WMB','subname':'Williams Cos Inc','subname_ru':'Williams Cos Inc','type_id':'2','image_id':'WMB.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysWMB','source_id':'9'}," +
                "{'id':'8460','name':'WMT','subname':'Walmart Inc','subname_ru':'Walmart Inc','type_id':'2','image_id':'WMT.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysWMT','source_id':'9'}," +
                "{'id':'8485','name':'WU','subname':'Western Union Company','subname_ru':'Western Union Company','type_id':'2','image_id':'WU.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysWU','source_id':'9'}," +
                "{'id':'8489','name':'X','subname':'United States Steel Corp.','subname_ru':'United States Steel Corp.','type_id':'2','image_id':'X.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysX','source_id':'9'}," +
                "{'id':'8493','name':'XOM','subname':'Exxon Mobil Corp.','subname_ru':'Exxon Mobil Corp.','type_id':'2','image_id':'XOM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysXOM','source_id':'9'}," +
                "{'id':'8506','name':'YUM','subname':'Yum Brands Inc.','subname_ru':'Yum Brands Inc.','type_id':'2','image_id':'YUM.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysYUM','source_id':'9'}]"
        )
    }

    /**
     * Returns a JSONArray with exactly one object, id '6168' and name 'A', built the same way as
     * getAsset. Its keys match getAsset's objects, so code reading one array by key can read the
     * other. Like getAsset, it parses afresh on each call and returns a new mutable array.
     */
    fun getAssetTest(context: Context): JSONArray {
        // The opening bracket and the closing bracket with its quote are joined around a single
        // object, so the text still parses as an array rather than a bare JSONObject. A caller
        // therefore still gets length() equal to 1 and reaches the entry through getJSONObject(0).
        return JSONArray("[" +
                "{'id':'6168','name':'A','subname':'Agilent Technologies Inc.','subname_ru':'Agilent Technologies Inc.','type_id':'2','image_id':'A.png','currency_code':'US','country_code':'USD','mt4_symbol':'nysA','source_id':'9'}]"
        )
    }
}
