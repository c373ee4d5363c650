/*
 * Holds a built-in catalogue of crypto assets for source 18 and hands it, with that source number
 * and an Android context, to JsonAssetsList, whose result getAsset returns as a JSONArray. The
 * catalogue is one long string of JSON-like objects, one per asset, kept in alphabetical order of
 * name rather than of id. getAsset holds no state of its own between calls: each call creates a
 * fresh JsonAssetsList and passes the same three inputs. No call order is required beyond having a
 * usable Context.
 */
package live.exrates.exrates.assets

import android.content.Context
import org.json.JSONArray
import org.json.JSONException

/**
 * A plain holder with no constructor arguments, so every instance carries identical constant data
 * and can be created freely wherever the catalogue is needed.
 */
class Asset_18 {
    /**
     * Source number passed to getAssetsJson in getAsset; every object in static_asset also carries
     * 'source_id':'18' as a string, so the two must be changed together if this catalogue is ever
     * renumbered.
     */
    val source_id = 18
    /**
     * Equals the largest 'id' in static_asset, which is the ZRO entry at 21511, while the smallest
     * is MDT at 21206. An entry added with a higher id needs this value raised to match so it
     * keeps naming the top id of the list.
     */
    val static_asset_last_id = 21511
    /**
     * Each asset is an object with single-quoted keys and values, which org.json's lenient
     * tokenizer accepts, and every value, numbers included, is a string. Objects are joined by
     * commas with no enclosing brackets and no comma after the final one, so the string is a
     * fragment and not a complete JSON array on its own. Within each entry, mt4_symbol is 'okx' +
     * name + 'USDT' and image_id is 'crypto_' + lowercase name + '.png', so name 'BTC' gives
     * okxBTCUSDT and crypto_btc.png. Every entry has type_id '4', and subname_ru repeats subname.
     */
    val static_asset = "{'id':'21486','name':'1INCH','subname':'1inch','subname_ru':'1inch','type_id':'4','image_id':'crypto_1inch.png','currency_code':'US','country_code':'USD','mt4_symbol':'okx1INCHUSDT','source_id':'18'}," +
            "{'id':'21262','name':'AAVE','subname':'Aave','subname_ru':'Aave','type_id':'4','image_id':'crypto_aave.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAAVEUSDT','source_id':'18'}," +
            "{'id':'21343','name':'ACA','subname':'Aca','subname_ru':'Aca','type_id':'4','image_id':'crypto_aca.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxACAUSDT','source_id':'18'}," +
            "{'id':'21368','name':'ACE','subname':'Ace','subname_ru':'Ace','type_id':'4','image_id':'crypto_ace.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxACEUSDT','source_id':'18'}," +
            "{'id':'21317','name':'ACH','subname':'Ach','subname_ru':'Ach','type_id':'4','image_id':'crypto_ach.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxACHUSDT','source_id':'18'}," +
            "{'id':'21389','name':'ACT','subname':'Act','subname_ru':'Act','type_id':'4','image_id':'crypto_act.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxACTUSDT','source_id':'18'}," +
            "{'id':'21330','name':'ADA','subname':'Ada','subname_ru':'Ada','type_id':'4','image_id':'crypto_ada.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxADAUSDT','source_id':'18'}," +
            "{'id':'21336','name':'AERGO','subname':'Aergo','subname_ru':'Aergo','type_id':'4','image_id':'crypto_aergo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAERGOUSDT','source_id':'18'}," +
            "{'id':'21385','name':'AEVO','subname':'Aevo','subname_ru':'Aevo','type_id':'4','image_id':'crypto_aevo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAEVOUSDT','source_id':'18'}," +
            "{'id':'21215','name':'AGLD','subname':'Agld','subname_ru':'Agld','type_id':'4','image_id':'crypto_agld.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAGLDUSDT','source_id':'18'}," +
            "{'id':'21359','name':'AIXBT','subname':'Aixbt','subname_ru':'Aixbt','type_id':'4','image_id':'crypto_aixbt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAIXBTUSDT','source_id':'18'}," +
            "{'id':'21382','name':'ALCX','subname':'Alcx','subname_ru':'Alcx','type_id':'4','image_id':'crypto_alcx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxALCXUSDT','source_id':'18'}," +
            "{'id':'21474','name':'ALGO','subname':'Algo','subname_ru':'Algo','type_id':'4','image_id':'crypto_algo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxALGOUSDT','source_id':'18'}," +
            "{'id':'21332','name':'ALPHA','subname':'Alpha','subname_ru':'Alpha','type_id':'4','image_id':'crypto_alpha.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxALPHAUSDT','source_id':'18'}," +
            "{'id':'21350','name':'ANIME','subname':'Anime','subname_ru':'Anime','type_id':'4','image_id':'crypto_anime.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxANIMEUSDT','source_id':'18'}," +
            "{'id':'21319','name':'APE','subname':'Ape','subname_ru':'Ape','type_id':'4','image_id':'crypto_ape.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAPEUSDT','source_id':'18'}," +
            "{'id':'21252','name':'API3','subname':'Api3','subname_ru':'Api3','type_id':'4','image_id':'crypto_api3.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAPI3USDT','source_id':'18'}," +
            "{'id':'21238','name':'APT','subname':'Apt','subname_ru':'Apt','type_id':'4','image_id':'crypto_apt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAPTUSDT','source_id':'18'}," +
            "{'id':'21427','name':'AR','subname':'Ar','subname_ru':'Ar','type_id':'4','image_id':'crypto_ar.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxARUSDT','source_id':'18'}," +
            "{'id':'21282','name':'ARB','subname':'Arb','subname_ru':'Arb','type_id':'4','image_id':'crypto_arb.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxARBUSDT','source_id':'18'}," +
            "{'id':'21316','name':'ARG','subname':'Arg','subname_ru':'Arg','type_id':'4','image_id':'crypto_arg.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxARGUSDT','source_id':'18'}," +
            "{'id':'21444','name':'ARKM','subname':'Arkm','subname_ru':'Arkm','type_id':'4','image_id':'crypto_arkm.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxARKMUSDT','source_id':'18'}," +
            "{'id':'21303','name':'ARTY','subname':'Arty','subname_ru':'Arty','type_id':'4','image_id':'crypto_arty.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxARTYUSDT','source_id':'18'}," +
            "{'id':'21233','name':'ASTR','subname':'Astr','subname_ru':'Astr','type_id':'4','image_id':'crypto_astr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxASTRUSDT','source_id':'18'}," +
            "{'id':'21308','name':'ATH','subname':'Ath','subname_ru':'Ath','type_id':'4','image_id':'crypto_ath.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxATHUSDT','source_id':'18'}," +
            "{'id':'21439','name':'ATOM','subname':'Atom','subname_ru':'Atom','type_id':'4','image_id':'crypto_atom.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxATOMUSDT','source_id':'18'}," +
            "{'id':'21412','name':'AUCTION','subname':'Auction','subname_ru':'Auction','type_id':'4','image_id':'crypto_auction.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAUCTIONUSDT','source_id':'18'}," +
            "{'id':'21507','name':'AVAX','subname':'Avax','subname_ru':'Avax','type_id':'4','image_id':'crypto_avax.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAVAXUSDT','source_id':'18'}," +
            "{'id':'21228','name':'AXS','subname':'Axs','subname_ru':'Axs','type_id':'4','image_id':'crypto_axs.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxAXSUSDT','source_id':'18'}," +
            "{'id':'21390','name':'BADGER','subname':'Badger','subname_ru':'Badger','type_id':'4','image_id':'crypto_badger.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBADGERUSDT','source_id':'18'}," +
            "{'id':'21466','name':'BAL','subname':'Bal','subname_ru':'Bal','type_id':'4','image_id':'crypto_bal.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBALUSDT','source_id':'18'}," +
            "{'id':'21461','name':'BANANA','subname':'Banana','subname_ru':'Banana','type_id':'4','image_id':'crypto_banana.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBANANAUSDT','source_id':'18'}," +
            "{'id':'21431','name':'BAND','subname':'Band','subname_ru':'Band','type_id':'4','image_id':'crypto_band.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBANDUSDT','source_id':'18'}," +
            "{'id':'21441','name':'BAT','subname':'Bat','subname_ru':'Bat','type_id':'4','image_id':'crypto_bat.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBATUSDT','source_id':'18'}," +
            "{'id':'21236','name':'BCH','subname':'Bch','subname_ru':'Bch','type_id':'4','image_id':'crypto_bch.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBCHUSDT','source_id':'18'}," +
            "{'id':'21387','name':'BERA','subname':'Bera','subname_ru':'Bera','type_id':'4','image_id':'crypto_bera.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBERAUSDT','source_id':'18'}," +
            "{'id':'21484','name':'BETH','subname':'Beth','subname_ru':'Beth','type_id':'4','image_id':'crypto_beth.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBETHUSDT','source_id':'18'}," +
            "{'id':'21270','name':'BICO','subname':'Bico','subname_ru':'Bico','type_id':'4','image_id':'crypto_bico.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBICOUSDT','source_id':'18'}," +
            "{'id':'21322','name':'BIGTIME','subname':'Bigtime','subname_ru':'Bigtime','type_id':'4','image_id':'crypto_bigtime.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBIGTIMEUSDT','source_id':'18'}," +
            "{'id':'21391','name':'BIO','subname':'Bio','subname_ru':'Bio','type_id':'4','image_id':'crypto_bio.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBIOUSDT','source_id':'18'}," +
            "{'id':'21376','name':'BLUR','subname':'Blur','subname_ru':'Blur','type_id':'4','image_id':'crypto_blur.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBLURUSDT','source_id':'18'}," +
            "{'id':'21276','name':'BNB','subname':'Bnb','subname_ru':'Bnb','type_id':'4','image_id':'crypto_bnb.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBNBUSDT','source_id':'18'}," +
            "{'id':'21290','name':'BNT','subname':'Bnt','subname_ru':'Bnt','type_id':'4','image_id':'crypto_bnt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBNTUSDT','source_id':'18'}," +
            "{'id':'21210','name':'BOME','subname':'Bome','subname_ru':'Bome','type_id':'4','image_id':'crypto_bome.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBOMEUSDT','source_id':'18'}," +
            "{'id':'21488','name':'BONE','subname':'Bone','subname_ru':'Bone','type_id':'4','image_id':'crypto_bone.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBONEUSDT','source_id':'18'}," +
            "{'id':'21220','name':'BONK','subname':'Bonk','subname_ru':'Bonk','type_id':'4','image_id':'crypto_bonk.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBONKUSDT','source_id':'18'}," +
            "{'id':'21287','name':'BORA','subname':'Bora','subname_ru':'Bora','type_id':'4','image_id':'crypto_bora.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBORAUSDT','source_id':'18'}," +
            "{'id':'21384','name':'BSV','subname':'Bsv','subname_ru':'Bsv','type_id':'4','image_id':'crypto_bsv.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBSVUSDT','source_id':'18'}," +
            "{'id':'21312','name':'BTC','subname':'Bitcoin','subname_ru':'Bitcoin','type_id':'4','image_id':'crypto_btc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBTCUSDT','source_id':'18'}," +
            "{'id':'21348','name':'BTT','subname':'Btt','subname_ru':'Btt','type_id':'4','image_id':'crypto_btt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBTTUSDT','source_id':'18'}," +
            "{'id':'21411','name':'BZZ','subname':'Bzz','subname_ru':'Bzz','type_id':'4','image_id':'crypto_bzz.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxBZZUSDT','source_id':'18'}," +
            "{'id':'21457','name':'CAT','subname':'Cat','subname_ru':'Cat','type_id':'4','image_id':'crypto_cat.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCATUSDT','source_id':'18'}," +
            "{'id':'21311','name':'CATI','subname':'Cati','subname_ru':'Cati','type_id':'4','image_id':'crypto_cati.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCATIUSDT','source_id':'18'}," +
            "{'id':'21242','name':'CELO','subname':'Celo','subname_ru':'Celo','type_id':'4','image_id':'crypto_celo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCELOUSDT','source_id':'18'}," +
            "{'id':'21241','name':'CELR','subname':'Celr','subname_ru':'Celr','type_id':'4','image_id':'crypto_celr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCELRUSDT','source_id':'18'}," +
            "{'id':'21314','name':'CETUS','subname':'Cetus','subname_ru':'Cetus','type_id':'4','image_id':'crypto_cetus.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCETUSUSDT','source_id':'18'}," +
            "{'id':'21310','name':'CFG','subname':'Cfg','subname_ru':'Cfg','type_id':'4','image_id':'crypto_cfg.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCFGUSDT','source_id':'18'}," +
            "{'id':'21337','name':'CFX','subname':'Cfx','subname_ru':'Cfx','type_id':'4','image_id':'crypto_cfx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCFXUSDT','source_id':'18'}," +
            "{'id':'21291','name':'CHZ','subname':'Chz','subname_ru':'Chz','type_id':'4','image_id':'crypto_chz.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCHZUSDT','source_id':'18'}," +
            "{'id':'21358','name':'CITY','subname':'City','subname_ru':'City','type_id':'4','image_id':'crypto_city.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCITYUSDT','source_id':'18'}," +
            "{'id':'21347','name':'CLV','subname':'Clv','subname_ru':'Clv','type_id':'4','image_id':'crypto_clv.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCLVUSDT','source_id':'18'}," +
            "{'id':'21472','name':'COMP','subname':'Comp','subname_ru':'Comp','type_id':'4','image_id':'crypto_comp.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCOMPUSDT','source_id':'18'}," +
            "{'id':'21482','name':'CORE','subname':'Core','subname_ru':'Core','type_id':'4','image_id':'crypto_core.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCOREUSDT','source_id':'18'}," +
            "{'id':'21247','name':'CRO','subname':'Cro','subname_ru':'Cro','type_id':'4','image_id':'crypto_cro.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCROUSDT','source_id':'18'}," +
            "{'id':'21280','name':'CRV','subname':'Crv','subname_ru':'Crv','type_id':'4','image_id':'crypto_crv.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCRVUSDT','source_id':'18'}," +
            "{'id':'21224','name':'CSPR','subname':'Cspr','subname_ru':'Cspr','type_id':'4','image_id':'crypto_cspr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCSPRUSDT','source_id':'18'}," +
            "{'id':'21429','name':'CTC','subname':'Ctc','subname_ru':'Ctc','type_id':'4','image_id':'crypto_ctc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCTCUSDT','source_id':'18'}," +
            "{'id':'21235','name':'CTXC','subname':'Ctxc','subname_ru':'Ctxc','type_id':'4','image_id':'crypto_ctxc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCTXCUSDT','source_id':'18'}," +
            "{'id':'21446','name':'CVC','subname':'Cvc','subname_ru':'Cvc','type_id':'4','image_id':'crypto_cvc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCVCUSDT','source_id':'18'}," +
            "{'id':'21216','name':'CVX','subname':'Cvx','subname_ru':'Cvx','type_id':'4','image_id':'crypto_cvx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCVXUSDT','source_id':'18'}," +
            "{'id':'21454','name':'CXT','subname':'Cxt','subname_ru':'Cxt','type_id':'4','image_id':'crypto_cxt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxCXTUSDT','source_id':'18'}," +
            "{'id':'21211','name':'DAI','subname':'Dai','subname_ru':'Dai','type_id':'4','image_id':'crypto_dai.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDAIUSDT','source_id':'18'}," +
            "{'id':'21406','name':'DAO','subname':'Dao','subname_ru':'Dao','type_id':'4','image_id':'crypto_dao.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDAOUSDT','source_id':'18'}," +
            "{'id':'21257','name':'DEGEN','subname':'Degen','subname_ru':'Degen','type_id':'4','image_id':'crypto_degen.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDEGENUSDT','source_id':'18'}," +
            "{'id':'21495','name':'DEP','subname':'Dep','subname_ru':'Dep','type_id':'4','image_id':'crypto_dep.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDEPUSDT','source_id':'18'}," +
            "{'id':'21396','name':'DGB','subname':'Dgb','subname_ru':'Dgb','type_id':'4','image_id':'crypto_dgb.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDGBUSDT','source_id':'18'}," +
            "{'id':'21331','name':'DIA','subname':'Dia','subname_ru':'Dia','type_id':'4','image_id':'crypto_dia.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDIAUSDT','source_id':'18'}," +
            "{'id':'21268','name':'DOGE','subname':'Doge','subname_ru':'Doge','type_id':'4','image_id':'crypto_doge.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDOGEUSDT','source_id':'18'}," +
            "{'id':'21349','name':'DOGS','subname':'Dogs','subname_ru':'Dogs','type_id':'4','image_id':'crypto_dogs.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDOGSUSDT','source_id':'18'}," +
            "{'id':'21392','name':'DORA','subname':'Dora','subname_ru':'Dora','type_id':'4','image_id':'crypto_dora.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDORAUSDT','source_id':'18'}," +
            "{'id':'21293','name':'DOT','subname':'Dot','subname_ru':'Dot','type_id':'4','image_id':'crypto_dot.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDOTUSDT','source_id':'18'}," +
            "{'id':'21402','name':'DUCK','subname':'Duck','subname_ru':'Duck','type_id':'4','image_id':'crypto_duck.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDUCKUSDT','source_id':'18'}," +
            "{'id':'21398','name':'DYDX','subname':'Dydx','subname_ru':'Dydx','type_id':'4','image_id':'crypto_dydx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxDYDXUSDT','source_id':'18'}," +
            "{'id':'21284','name':'EGLD','subname':'Egld','subname_ru':'Egld','type_id':'4','image_id':'crypto_egld.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxEGLDUSDT','source_id':'18'}," +
            "{'id':'21223','name':'EIGEN','subname':'Eigen','subname_ru':'Eigen','type_id':'4','image_id':'crypto_eigen.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxEIGENUSDT','source_id':'18'}," +
            "{'id':'21371','name':'ELF','subname':'Elf','subname_ru':'Elf','type_id':'4','image_id':'crypto_elf.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxELFUSDT','source_id':'18'}," +
            "{'id':'21225','name':'ELON','subname':'Elon','subname_ru':'Elon','type_id':'4','image_id':'crypto_elon.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxELONUSDT','source_id':'18'}," +
            "{'id':'21477','name':'ENJ','subname':'Enj','subname_ru':'Enj','type_id':'4','image_id':'crypto_enj.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxENJUSDT','source_id':'18'}," +
            "{'id':'21273','name':'ENS','subname':'Ens','subname_ru':'Ens','type_id':'4','image_id':'crypto_ens.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxENSUSDT','source_id':'18'}," +
            "{'id':'21297','name':'EOS','subname':'Eos','subname_ru':'Eos','type_id':'4','image_id':'crypto_eos.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxEOSUSDT','source_id':'18'}," +
            "{'id':'21339','name':'ERN','subname':'Ern','subname_ru':'Ern','type_id':'4','image_id':'crypto_ern.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxERNUSDT','source_id':'18'}," +
            "{'id':'21232','name':'ETC','subname':'Etc','subname_ru':'Etc','type_id':'4','image_id':'crypto_etc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxETCUSDT','source_id':'18'}," +
            "{'id':'21458','name':'ETH','subname':'Eth','subname_ru':'Eth','type_id':'4','image_id':'crypto_eth.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxETHUSDT','source_id':'18'}," +
            "{'id':'21324','name':'ETHFI','subname':'Ethfi','subname_ru':'Ethfi','type_id':'4','image_id':'crypto_ethfi.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxETHFIUSDT','source_id':'18'}," +
            "{'id':'21379','name':'ETHW','subname':'Ethw','subname_ru':'Ethw','type_id':'4','image_id':'crypto_ethw.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxETHWUSDT','source_id':'18'}," +
            "{'id':'21259','name':'FET','subname':'Fet','subname_ru':'Fet','type_id':'4','image_id':'crypto_fet.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFETUSDT','source_id':'18'}," +
            "{'id':'21404','name':'FIL','subname':'Fil','subname_ru':'Fil','type_id':'4','image_id':'crypto_fil.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFILUSDT','source_id':'18'}," +
            "{'id':'21249','name':'FLM','subname':'Flm','subname_ru':'Flm','type_id':'4','image_id':'crypto_flm.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFLMUSDT','source_id':'18'}," +
            "{'id':'21502','name':'FLOKI','subname':'Floki','subname_ru':'Floki','type_id':'4','image_id':'crypto_floki.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFLOKIUSDT','source_id':'18'}," +
            "{'id':'21468','name':'FLOW','subname':'Flow','subname_ru':'Flow','type_id':'4','image_id':'crypto_flow.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFLOWUSDT','source_id':'18'}," +
            "{'id':'21438','name':'FLR','subname':'Flr','subname_ru':'Flr','type_id':'4','image_id':'crypto_flr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFLRUSDT','source_id':'18'}," +
            "{'id':'21424','name':'FORTH','subname':'Forth','subname_ru':'Forth','type_id':'4','image_id':'crypto_forth.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFORTHUSDT','source_id':'18'}," +
            "{'id':'21271','name':'FOXY','subname':'Foxy','subname_ru':'Foxy','type_id':'4','image_id':'crypto_foxy.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFOXYUSDT','source_id':'18'}," +
            "{'id':'21422','name':'FXS','subname':'Fxs','subname_ru':'Fxs','type_id':'4','image_id':'crypto_fxs.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxFXSUSDT','source_id':'18'}," +
            "{'id':'21420','name':'G','subname':'G','subname_ru':'G','type_id':'4','image_id':'crypto_g.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGUSDT','source_id':'18'}," +
            "{'id':'21505','name':'GALA','subname':'Gala','subname_ru':'Gala','type_id':'4','image_id':'crypto_gala.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGALAUSDT','source_id':'18'}," +
            "{'id':'21503','name':'GALFT','subname':'Galft','subname_ru':'Galft','type_id':'4','image_id':'crypto_galft.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGALFTUSDT','source_id':'18'}," +
            "{'id':'21239','name':'GAS','subname':'Gas','subname_ru':'Gas','type_id':'4','image_id':'crypto_gas.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGASUSDT','source_id':'18'}," +
            "{'id':'21405','name':'GEAR','subname':'Gear','subname_ru':'Gear','type_id':'4','image_id':'crypto_gear.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGEARUSDT','source_id':'18'}," +
            "{'id':'21328','name':'GHST','subname':'Ghst','subname_ru':'Ghst','type_id':'4','image_id':'crypto_ghst.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGHSTUSDT','source_id':'18'}," +
            "{'id':'21478','name':'GLM','subname':'Glm','subname_ru':'Glm','type_id':'4','image_id':'crypto_glm.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGLMUSDT','source_id':'18'}," +
            "{'id':'21509','name':'GLMR','subname':'Glmr','subname_ru':'Glmr','type_id':'4','image_id':'crypto_glmr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGLMRUSDT','source_id':'18'}," +
            "{'id':'21460','name':'GMT','subname':'Gmt','subname_ru':'Gmt','type_id':'4','image_id':'crypto_gmt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGMTUSDT','source_id':'18'}," +
            "{'id':'21298','name':'GMX','subname':'Gmx','subname_ru':'Gmx','type_id':'4','image_id':'crypto_gmx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGMXUSDT','source_id':'18'}," +
            "{'id':'21369','name':'GOAL','subname':'Goal','subname_ru':'Goal','type_id':'4','image_id':'crypto_goal.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGOALUSDT','source_id':'18'}," +
            "{'id':'21426','name':'GOAT','subname':'Goat','subname_ru':'Goat','type_id':'4','image_id':'crypto_goat.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGOATUSDT','source_id':'18'}," +
            "{'id':'21410','name':'GODS','subname':'Gods','subname_ru':'Gods','type_id':'4','image_id':'crypto_gods.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGODSUSDT','source_id':'18'}," +
            "{'id':'21367','name':'GOG','subname':'Gog','subname_ru':'Gog','type_id':'4','image_id':'crypto_gog.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGOGUSDT','source_id':'18'}," +
            "{'id':'21435','name':'GPT','subname':'Gpt','subname_ru':'Gpt','type_id':'4','image_id':'crypto_gpt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGPTUSDT','source_id':'18'}," +
            "{'id':'21300','name':'GRT','subname':'Grt','subname_ru':'Grt','type_id':'4','image_id':'crypto_grt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxGRTUSDT','source_id':'18'}," +
            "{'id':'21346','name':'HBAR','subname':'Hbar','subname_ru':'Hbar','type_id':'4','image_id':'crypto_hbar.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxHBARUSDT','source_id':'18'}," +
            "{'id':'21266','name':'HMSTR','subname':'Hmstr','subname_ru':'Hmstr','type_id':'4','image_id':'crypto_hmstr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxHMSTRUSDT','source_id':'18'}," +
            "{'id':'21362','name':'ICE','subname':'Ice','subname_ru':'Ice','type_id':'4','image_id':'crypto_ice.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxICEUSDT','source_id':'18'}," +
            "{'id':'21381','name':'ICP','subname':'Icp','subname_ru':'Icp','type_id':'4','image_id':'crypto_icp.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxICPUSDT','source_id':'18'}," +
            "{'id':'21354','name':'ICX','subname':'Icx','subname_ru':'Icx','type_id':'4','image_id':'crypto_icx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxICXUSDT','source_id':'18'}," +
            "{'id':'21327','name':'ID','subname':'Id','subname_ru':'Id','type_id':'4','image_id':'crypto_id.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxIDUSDT','source_id':'18'}," +
            "{'id':'21318','name':'ILV','subname':'Ilv','subname_ru':'Ilv','type_id':'4','image_id':'crypto_ilv.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxILVUSDT','source_id':'18'}," +
            "{'id':'21471','name':'IMX','subname':'Imx','subname_ru':'Imx','type_id':'4','image_id':'crypto_imx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxIMXUSDT','source_id':'18'}," +
            "{'id':'21436','name':'INJ','subname':'Inj','subname_ru':'Inj','type_id':'4','image_id':'crypto_inj.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxINJUSDT','source_id':'18'}," +
            "{'id':'21305','name':'IOST','subname':'Iost','subname_ru':'Iost','type_id':'4','image_id':'crypto_iost.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxIOSTUSDT','source_id':'18'}," +
            "{'id':'21219','name':'IOTA','subname':'Iota','subname_ru':'Iota','type_id':'4','image_id':'crypto_iota.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxIOTAUSDT','source_id':'18'}," +
            "{'id':'21234','name':'IP','subname':'Ip','subname_ru':'Ip','type_id':'4','image_id':'crypto_ip.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxIPUSDT','source_id':'18'}," +
            "{'id':'21490','name':'IQ','subname':'Iq','subname_ru':'Iq','type_id':'4','image_id':'crypto_iq.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxIQUSDT','source_id':'18'}," +
            "{'id':'21492','name':'J','subname':'J','subname_ru':'J','type_id':'4','image_id':'crypto_j.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxJUSDT','source_id':'18'}," +
            "{'id':'21456','name':'JOE','subname':'Joe','subname_ru':'Joe','type_id':'4','image_id':'crypto_joe.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxJOEUSDT','source_id':'18'}," +
            "{'id':'21485','name':'JST','subname':'Jst','subname_ru':'Jst','type_id':'4','image_id':'crypto_jst.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxJSTUSDT','source_id':'18'}," +
            "{'id':'21217','name':'JTO','subname':'Jto','subname_ru':'Jto','type_id':'4','image_id':'crypto_jto.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxJTOUSDT','source_id':'18'}," +
            "{'id':'21415','name':'JUP','subname':'Jup','subname_ru':'Jup','type_id':'4','image_id':'crypto_jup.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxJUPUSDT','source_id':'18'}," +
            "{'id':'21383','name':'KAIA','subname':'Kaia','subname_ru':'Kaia','type_id':'4','image_id':'crypto_kaia.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxKAIAUSDT','source_id':'18'}," +
            "{'id':'21344','name':'KAITO','subname':'Kaito','subname_ru':'Kaito','type_id':'4','image_id':'crypto_kaito.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxKAITOUSDT','source_id':'18'}," +
            "{'id':'21360','name':'KDA','subname':'Kda','subname_ru':'Kda','type_id':'4','image_id':'crypto_kda.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxKDAUSDT','source_id':'18'}," +
            "{'id':'21208','name':'KNC','subname':'Knc','subname_ru':'Knc','type_id':'4','image_id':'crypto_knc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxKNCUSDT','source_id':'18'}," +
            "{'id':'21504','name':'KP3R','subname':'Kp3r','subname_ru':'Kp3r','type_id':'4','image_id':'crypto_kp3r.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxKP3RUSDT','source_id':'18'}," +
            "{'id':'21455','name':'KSM','subname':'Ksm','subname_ru':'Ksm','type_id':'4','image_id':'crypto_ksm.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxKSMUSDT','source_id':'18'}," +
            "{'id':'21306','name':'LAMB','subname':'Lamb','subname_ru':'Lamb','type_id':'4','image_id':'crypto_lamb.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLAMBUSDT','source_id':'18'}," +
            "{'id':'21245','name':'LAT','subname':'Lat','subname_ru':'Lat','type_id':'4','image_id':'crypto_lat.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLATUSDT','source_id':'18'}," +
            "{'id':'21357','name':'LBR','subname':'Lbr','subname_ru':'Lbr','type_id':'4','image_id':'crypto_lbr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLBRUSDT','source_id':'18'}," +
            "{'id':'21255','name':'LDO','subname':'Ldo','subname_ru':'Ldo','type_id':'4','image_id':'crypto_ldo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLDOUSDT','source_id':'18'}," +
            "{'id':'21475','name':'LEO','subname':'Leo','subname_ru':'Leo','type_id':'4','image_id':'crypto_leo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLEOUSDT','source_id':'18'}," +
            "{'id':'21355','name':'LINK','subname':'Link','subname_ru':'Link','type_id':'4','image_id':'crypto_link.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLINKUSDT','source_id':'18'}," +
            "{'id':'21325','name':'LOOKS','subname':'Looks','subname_ru':'Looks','type_id':'4','image_id':'crypto_looks.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLOOKSUSDT','source_id':'18'}," +
            "{'id':'21275','name':'LPT','subname':'Lpt','subname_ru':'Lpt','type_id':'4','image_id':'crypto_lpt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLPTUSDT','source_id':'18'}," +
            "{'id':'21230','name':'LQTY','subname':'Lqty','subname_ru':'Lqty','type_id':'4','image_id':'crypto_lqty.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLQTYUSDT','source_id':'18'}," +
            "{'id':'21397','name':'LRC','subname':'Lrc','subname_ru':'Lrc','type_id':'4','image_id':'crypto_lrc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLRCUSDT','source_id':'18'}," +
            "{'id':'21218','name':'LSK','subname':'Lsk','subname_ru':'Lsk','type_id':'4','image_id':'crypto_lsk.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLSKUSDT','source_id':'18'}," +
            "{'id':'21352','name':'LTC','subname':'Ltc','subname_ru':'Ltc','type_id':'4','image_id':'crypto_ltc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLTCUSDT','source_id':'18'}," +
            "{'id':'21212','name':'LUNA','subname':'Luna','subname_ru':'Luna','type_id':'4','image_id':'crypto_luna.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLUNAUSDT','source_id':'18'}," +
            "{'id':'21377','name':'LUNC','subname':'Lunc','subname_ru':'Lunc','type_id':'4','image_id':'crypto_lunc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxLUNCUSDT','source_id':'18'}," +
            "{'id':'21395','name':'MAGIC','subname':'Magic','subname_ru':'Magic','type_id':'4','image_id':'crypto_magic.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMAGICUSDT','source_id':'18'}," +
            "{'id':'21464','name':'MAJOR','subname':'Major','subname_ru':'Major','type_id':'4','image_id':'crypto_major.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMAJORUSDT','source_id':'18'}," +
            "{'id':'21442','name':'MANA','subname':'Mana','subname_ru':'Mana','type_id':'4','image_id':'crypto_mana.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMANAUSDT','source_id':'18'}," +
            "{'id':'21508','name':'MASK','subname':'Mask','subname_ru':'Mask','type_id':'4','image_id':'crypto_mask.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMASKUSDT','source_id':'18'}," +
            "{'id':'21473','name':'MAX','subname':'Max','subname_ru':'Max','type_id':'4','image_id':'crypto_max.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMAXUSDT','source_id':'18'}," +
            "{'id':'21206','name':'MDT','subname':'Mdt','subname_ru':'Mdt','type_id':'4','image_id':'crypto_mdt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMDTUSDT','source_id':'18'}," +
            "{'id':'21469','name':'ME','subname':'Me','subname_ru':'Me','type_id':'4','image_id':'crypto_me.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMEUSDT','source_id':'18'}," +
            "{'id':'21494','name':'MEME','subname':'Meme','subname_ru':'Meme','type_id':'4','image_id':'crypto_meme.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMEMEUSDT','source_id':'18'}," +
            "{'id':'21229','name':'MEMEFI','subname':'Memefi','subname_ru':'Memefi','type_id':'4','image_id':'crypto_memefi.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMEMEFIUSDT','source_id':'18'}," +
            "{'id':'21403','name':'MENGO','subname':'Mengo','subname_ru':'Mengo','type_id':'4','image_id':'crypto_mengo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMENGOUSDT','source_id':'18'}," +
            "{'id':'21258','name':'MERL','subname':'Merl','subname_ru':'Merl','type_id':'4','image_id':'crypto_merl.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMERLUSDT','source_id':'18'}," +
            "{'id':'21323','name':'METIS','subname':'Metis','subname_ru':'Metis','type_id':'4','image_id':'crypto_metis.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMETISUSDT','source_id':'18'}," +
            "{'id':'21301','name':'MEW','subname':'Mew','subname_ru':'Mew','type_id':'4','image_id':'crypto_mew.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMEWUSDT','source_id':'18'}," +
            "{'id':'21294','name':'MILO','subname':'Milo','subname_ru':'Milo','type_id':'4','image_id':'crypto_milo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMILOUSDT','source_id':'18'}," +
            "{'id':'21296','name':'MINA','subname':'Mina','subname_ru':'Mina','type_id':'4','image_id':'crypto_mina.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMINAUSDT','source_id':'18'}," +
            "{'id':'21499','name':'MKR','subname':'Mkr','subname_ru':'Mkr','type_id':'4','image_id':'crypto_mkr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMKRUSDT','source_id':'18'}," +
            "{'id':'21440','name':'MLN','subname':'Mln','subname_ru':'Mln','type_id':'4','image_id':'crypto_mln.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMLNUSDT','source_id':'18'}," +
            "{'id':'21378','name':'MOODENG','subname':'Moodeng','subname_ru':'Moodeng','type_id':'4','image_id':'crypto_moodeng.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMOODENGUSDT','source_id':'18'}," +
            "{'id':'21269','name':'MORPHO','subname':'Morpho','subname_ru':'Morpho','type_id':'4','image_id':'crypto_morpho.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMORPHOUSDT','source_id':'18'}," +
            "{'id':'21278','name':'MOVE','subname':'Move','subname_ru':'Move','type_id':'4','image_id':'crypto_move.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMOVEUSDT','source_id':'18'}," +
            "{'id':'21425','name':'MOVR','subname':'Movr','subname_ru':'Movr','type_id':'4','image_id':'crypto_movr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMOVRUSDT','source_id':'18'}," +
            "{'id':'21413','name':'MXC','subname':'Mxc','subname_ru':'Mxc','type_id':'4','image_id':'crypto_mxc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxMXCUSDT','source_id':'18'}," +
            "{'id':'21500','name':'NC','subname':'Nc','subname_ru':'Nc','type_id':'4','image_id':'crypto_nc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxNCUSDT','source_id':'18'}," +
            "{'id':'21493','name':'NEAR','subname':'Near','subname_ru':'Near','type_id':'4','image_id':'crypto_near.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxNEARUSDT','source_id':'18'}," +
            "{'id':'21264','name':'NEIRO','subname':'Neiro','subname_ru':'Neiro','type_id':'4','image_id':'crypto_neiro.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxNEIROUSDT','source_id':'18'}," +
            "{'id':'21288','name':'NEO','subname':'Neo','subname_ru':'Neo','type_id':'4','image_id':'crypto_neo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxNEOUSDT','source_id':'18'}," +
            "{'id':'21414','name':'NFT','subname':'Nft','subname_ru':'Nft','type_id':'4','image_id':'crypto_nft.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxNFTUSDT','source_id':'18'}," +
            "{'id':'21260','name':'NMR','subname':'Nmr','subname_ru':'Nmr','type_id':'4','image_id':'crypto_nmr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxNMRUSDT','source_id':'18'}," +
            "{'id':'21304','name':'NOT','subname':'Not','subname_ru':'Not','type_id':'4','image_id':'crypto_not.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxNOTUSDT','source_id':'18'}," +
            "{'id':'21491','name':'NULS','subname':'Nuls','subname_ru':'Nuls','type_id':'4','image_id':'crypto_nuls.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxNULSUSDT','source_id':'18'}," +
            "{'id':'21207','name':'OAS','subname':'Oas','subname_ru':'Oas','type_id':'4','image_id':'crypto_oas.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOASUSDT','source_id':'18'}," +
            "{'id':'21363','name':'OKB','subname':'Okb','subname_ru':'Okb','type_id':'4','image_id':'crypto_okb.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOKBUSDT','source_id':'18'}," +
            "{'id':'21496','name':'OKSOL','subname':'Oksol','subname_ru':'Oksol','type_id':'4','image_id':'crypto_oksol.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOKSOLUSDT','source_id':'18'}," +
            "{'id':'21338','name':'OKT','subname':'Okt','subname_ru':'Okt','type_id':'4','image_id':'crypto_okt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOKTUSDT','source_id':'18'}," +
            "{'id':'21421','name':'OL','subname':'Ol','subname_ru':'Ol','type_id':'4','image_id':'crypto_ol.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOLUSDT','source_id':'18'}," +
            "{'id':'21453','name':'OM','subname':'Om','subname_ru':'Om','type_id':'4','image_id':'crypto_om.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOMUSDT','source_id':'18'}," +
            "{'id':'21279','name':'OMI','subname':'Omi','subname_ru':'Omi','type_id':'4','image_id':'crypto_omi.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOMIUSDT','source_id':'18'}," +
            "{'id':'21409','name':'ONDO','subname':'Ondo','subname_ru':'Ondo','type_id':'4','image_id':'crypto_ondo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxONDOUSDT','source_id':'18'}," +
            "{'id':'21497','name':'ONE','subname':'One','subname_ru':'One','type_id':'4','image_id':'crypto_one.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxONEUSDT','source_id':'18'}," +
            "{'id':'21418','name':'ONT','subname':'Ont','subname_ru':'Ont','type_id':'4','image_id':'crypto_ont.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxONTUSDT','source_id':'18'}," +
            "{'id':'21374','name':'OP','subname':'Op','subname_ru':'Op','type_id':'4','image_id':'crypto_op.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOPUSDT','source_id':'18'}," +
            "{'id':'21416','name':'ORBS','subname':'Orbs','subname_ru':'Orbs','type_id':'4','image_id':'crypto_orbs.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxORBSUSDT','source_id':'18'}," +
            "{'id':'21449','name':'ORDI','subname':'Ordi','subname_ru':'Ordi','type_id':'4','image_id':'crypto_ordi.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxORDIUSDT','source_id':'18'}," +
            "{'id':'21450','name':'OXT','subname':'Oxt','subname_ru':'Oxt','type_id':'4','image_id':'crypto_oxt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxOXTUSDT','source_id':'18'}," +
            "{'id':'21364','name':'PENDLE','subname':'Pendle','subname_ru':'Pendle','type_id':'4','image_id':'crypto_pendle.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPENDLEUSDT','source_id':'18'}," +
            "{'id':'21342','name':'PENGU','subname':'Pengu','subname_ru':'Pengu','type_id':'4','image_id':'crypto_pengu.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPENGUUSDT','source_id':'18'}," +
            "{'id':'21465','name':'PEOPLE','subname':'People','subname_ru':'People','type_id':'4','image_id':'crypto_people.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPEOPLEUSDT','source_id':'18'}," +
            "{'id':'21341','name':'PEPE','subname':'Pepe','subname_ru':'Pepe','type_id':'4','image_id':'crypto_pepe.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPEPEUSDT','source_id':'18'}," +
            "{'id':'21487','name':'PERP','subname':'Perp','subname_ru':'Perp','type_id':'4','image_id':'crypto_perp.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPERPUSDT','source_id':'18'}," +
            "{'id':'21299','name':'PHA','subname':'Pha','subname_ru':'Pha','type_id':'4','image_id':'crypto_pha.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPHAUSDT','source_id':'18'}," +
            "{'id':'21214','name':'PI','subname':'Pi','subname_ru':'Pi','type_id':'4','image_id':'crypto_pi.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPIUSDT','source_id':'18'}," +
            "{'id':'21250','name':'PIXEL','subname':'Pixel','subname_ru':'Pixel','type_id':'4','image_id':'crypto_pixel.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPIXELUSDT','source_id':'18'}," +
            "{'id':'21221','name':'PNUT','subname':'Pnut','subname_ru':'Pnut','type_id':'4','image_id':'crypto_pnut.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPNUTUSDT','source_id':'18'}," +
            "{'id':'21437','name':'POL','subname':'Pol','subname_ru':'Pol','type_id':'4','image_id':'crypto_pol.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPOLUSDT','source_id':'18'}," +
            "{'id':'21286','name':'POR','subname':'Por','subname_ru':'Por','type_id':'4','image_id':'crypto_por.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPORUSDT','source_id':'18'}," +
            "{'id':'21386','name':'PRCL','subname':'Prcl','subname_ru':'Prcl','type_id':'4','image_id':'crypto_prcl.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPRCLUSDT','source_id':'18'}," +
            "{'id':'21277','name':'PRQ','subname':'Prq','subname_ru':'Prq','type_id':'4','image_id':'crypto_prq.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPRQUSDT','source_id':'18'}," +
            "{'id':'21452','name':'PSTAKE','subname':'Pstake','subname_ru':'Pstake','type_id':'4','image_id':'crypto_pstake.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPSTAKEUSDT','source_id':'18'}," +
            "{'id':'21399','name':'PYTH','subname':'Pyth','subname_ru':'Pyth','type_id':'4','image_id':'crypto_pyth.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPYTHUSDT','source_id':'18'}," +
            "{'id':'21326','name':'PYUSD','subname':'Pyusd','subname_ru':'Pyusd','type_id':'4','image_id':'crypto_pyusd.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxPYUSDUSDT','source_id':'18'}," +
            "{'id':'21222','name':'QTUM','subname':'Qtum','subname_ru':'Qtum','type_id':'4','image_id':'crypto_qtum.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxQTUMUSDT','source_id':'18'}," +
            "{'id':'21315','name':'RACA','subname':'Raca','subname_ru':'Raca','type_id':'4','image_id':'crypto_raca.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRACAUSDT','source_id':'18'}," +
            "{'id':'21480','name':'RADAR','subname':'Radar','subname_ru':'Radar','type_id':'4','image_id':'crypto_radar.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRADARUSDT','source_id':'18'}," +
            "{'id':'21248','name':'RAY','subname':'Ray','subname_ru':'Ray','type_id':'4','image_id':'crypto_ray.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRAYUSDT','source_id':'18'}," +
            "{'id':'21309','name':'RDNT','subname':'Rdnt','subname_ru':'Rdnt','type_id':'4','image_id':'crypto_rdnt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRDNTUSDT','source_id':'18'}," +
            "{'id':'21498','name':'RENDER','subname':'Render','subname_ru':'Render','type_id':'4','image_id':'crypto_render.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRENDERUSDT','source_id':'18'}," +
            "{'id':'21394','name':'RIO','subname':'Rio','subname_ru':'Rio','type_id':'4','image_id':'crypto_rio.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRIOUSDT','source_id':'18'}," +
            "{'id':'21408','name':'RON','subname':'Ron','subname_ru':'Ron','type_id':'4','image_id':'crypto_ron.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRONUSDT','source_id':'18'}," +
            "{'id':'21375','name':'RPL','subname':'Rpl','subname_ru':'Rpl','type_id':'4','image_id':'crypto_rpl.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRPLUSDT','source_id':'18'}," +
            "{'id':'21407','name':'RSR','subname':'Rsr','subname_ru':'Rsr','type_id':'4','image_id':'crypto_rsr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRSRUSDT','source_id':'18'}," +
            "{'id':'21334','name':'RSS3','subname':'Rss3','subname_ru':'Rss3','type_id':'4','image_id':'crypto_rss3.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRSS3USDT','source_id':'18'}," +
            "{'id':'21226','name':'RUNECOIN','subname':'Runecoin','subname_ru':'Runecoin','type_id':'4','image_id':'crypto_runecoin.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRUNECOINUSDT','source_id':'18'}," +
            "{'id':'21372','name':'RVN','subname':'Rvn','subname_ru':'Rvn','type_id':'4','image_id':'crypto_rvn.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxRVNUSDT','source_id':'18'}," +
            "{'id':'21263','name':'S','subname':'S','subname_ru':'S','type_id':'4','image_id':'crypto_s.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSUSDT','source_id':'18'}," +
            "{'id':'21237','name':'SAFE','subname':'Safe','subname_ru':'Safe','type_id':'4','image_id':'crypto_safe.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSAFEUSDT','source_id':'18'}," +
            "{'id':'21506','name':'SAMO','subname':'Samo','subname_ru':'Samo','type_id':'4','image_id':'crypto_samo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSAMOUSDT','source_id':'18'}," +
            "{'id':'21244','name':'SAND','subname':'Sand','subname_ru':'Sand','type_id':'4','image_id':'crypto_sand.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSANDUSDT','source_id':'18'}," +
            "{'id':'21361','name':'SATS','subname':'Sats','subname_ru':'Sats','type_id':'4','image_id':'crypto_sats.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSATSUSDT','source_id':'18'}," +
            "{'id':'21401','name':'SC','subname':'Sc','subname_ru':'Sc','type_id':'4','image_id':'crypto_sc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSCUSDT','source_id':'18'}," +
            "{'id':'21388','name':'SCR','subname':'Scr','subname_ru':'Scr','type_id':'4','image_id':'crypto_scr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSCRUSDT','source_id':'18'}," +
            "{'id':'21289','name':'SD','subname':'Sd','subname_ru':'Sd','type_id':'4','image_id':'crypto_sd.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSDUSDT','source_id':'18'}," +
            "{'id':'21333','name':'SHIB','subname':'Shib','subname_ru':'Shib','type_id':'4','image_id':'crypto_shib.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSHIBUSDT','source_id':'18'}," +
            "{'id':'21302','name':'SKL','subname':'Skl','subname_ru':'Skl','type_id':'4','image_id':'crypto_skl.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSKLUSDT','source_id':'18'}," +
            "{'id':'21419','name':'SLERF','subname':'Slerf','subname_ru':'Slerf','type_id':'4','image_id':'crypto_slerf.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSLERFUSDT','source_id':'18'}," +
            "{'id':'21447','name':'SLP','subname':'Slp','subname_ru':'Slp','type_id':'4','image_id':'crypto_slp.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSLPUSDT','source_id':'18'}," +
            "{'id':'21335','name':'SNT','subname':'Snt','subname_ru':'Snt','type_id':'4','image_id':'crypto_snt.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSNTUSDT','source_id':'18'}," +
            "{'id':'21433','name':'SNX','subname':'Snx','subname_ru':'Snx','type_id':'4','image_id':'crypto_snx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSNXUSDT','source_id':'18'}," +
            "{'id':'21251','name':'SOL','subname':'Sol','subname_ru':'Sol','type_id':'4','image_id':'crypto_sol.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSOLUSDT','source_id':'18'}," +
            "{'id':'21283','name':'SONIC','subname':'Sonic','subname_ru':'Sonic','type_id':'4','image_id':'crypto_sonic.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSONICUSDT','source_id':'18'}," +
            "{'id':'21501','name':'SPURS','subname':'Spurs','subname_ru':'Spurs','type_id':'4','image_id':'crypto_spurs.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSPURSUSDT','source_id':'18'}," +
            "{'id':'21451','name':'SSV','subname':'Ssv','subname_ru':'Ssv','type_id':'4','image_id':'crypto_ssv.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSSVUSDT','source_id':'18'}," +
            "{'id':'21393','name':'SSWP','subname':'Sswp','subname_ru':'Sswp','type_id':'4','image_id':'crypto_sswp.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSSWPUSDT','source_id':'18'}," +
            "{'id':'21370','name':'STETH','subname':'Steth','subname_ru':'Steth','type_id':'4','image_id':'crypto_steth.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSTETHUSDT','source_id':'18'}," +
            "{'id':'21459','name':'STORJ','subname':'Storj','subname_ru':'Storj','type_id':'4','image_id':'crypto_storj.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSTORJUSDT','source_id':'18'}," +
            "{'id':'21307','name':'STRK','subname':'Strk','subname_ru':'Strk','type_id':'4','image_id':'crypto_strk.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSTRKUSDT','source_id':'18'}," +
            "{'id':'21510','name':'STX','subname':'Stx','subname_ru':'Stx','type_id':'4','image_id':'crypto_stx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSTXUSDT','source_id':'18'}," +
            "{'id':'21380','name':'SUI','subname':'Sui','subname_ru':'Sui','type_id':'4','image_id':'crypto_sui.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSUIUSDT','source_id':'18'}," +
            "{'id':'21351','name':'SUSHI','subname':'Sushi','subname_ru':'Sushi','type_id':'4','image_id':'crypto_sushi.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSUSHIUSDT','source_id':'18'}," +
            "{'id':'21267','name':'SWEAT','subname':'Sweat','subname_ru':'Sweat','type_id':'4','image_id':'crypto_sweat.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSWEATUSDT','source_id':'18'}," +
            "{'id':'21253','name':'SWFTC','subname':'Swftc','subname_ru':'Swftc','type_id':'4','image_id':'crypto_swftc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxSWFTCUSDT','source_id':'18'}," +
            "{'id':'21246','name':'T','subname':'T','subname_ru':'T','type_id':'4','image_id':'crypto_t.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTUSDT','source_id':'18'}," +
            "{'id':'21345','name':'THETA','subname':'Theta','subname_ru':'Theta','type_id':'4','image_id':'crypto_theta.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTHETAUSDT','source_id':'18'}," +
            "{'id':'21329','name':'TIA','subname':'Tia','subname_ru':'Tia','type_id':'4','image_id':'crypto_tia.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTIAUSDT','source_id':'18'}," +
            "{'id':'21281','name':'TNSR','subname':'Tnsr','subname_ru':'Tnsr','type_id':'4','image_id':'crypto_tnsr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTNSRUSDT','source_id':'18'}," +
            "{'id':'21261','name':'TON','subname':'Ton','subname_ru':'Ton','type_id':'4','image_id':'crypto_ton.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTONUSDT','source_id':'18'}," +
            "{'id':'21256','name':'TRA','subname':'Tra','subname_ru':'Tra','type_id':'4','image_id':'crypto_tra.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTRAUSDT','source_id':'18'}," +
            "{'id':'21265','name':'TRB','subname':'Trb','subname_ru':'Trb','type_id':'4','image_id':'crypto_trb.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTRBUSDT','source_id':'18'}," +
            "{'id':'21209','name':'TRUMP','subname':'Trump','subname_ru':'Trump','type_id':'4','image_id':'crypto_trump.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTRUMPUSDT','source_id':'18'}," +
            "{'id':'21240','name':'TRX','subname':'Trx','subname_ru':'Trx','type_id':'4','image_id':'crypto_trx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTRXUSDT','source_id':'18'}," +
            "{'id':'21483','name':'TURBO','subname':'Turbo','subname_ru':'Turbo','type_id':'4','image_id':'crypto_turbo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxTURBOUSDT','source_id':'18'}," +
            "{'id':'21353','name':'ULTI','subname':'Ulti','subname_ru':'Ulti','type_id':'4','image_id':'crypto_ulti.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxULTIUSDT','source_id':'18'}," +
            "{'id':'21423','name':'UMA','subname':'Uma','subname_ru':'Uma','type_id':'4','image_id':'crypto_uma.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxUMAUSDT','source_id':'18'}," +
            "{'id':'21340','name':'UNI','subname':'Uni','subname_ru':'Uni','type_id':'4','image_id':'crypto_uni.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxUNIUSDT','source_id':'18'}," +
            "{'id':'21292','name':'USDC','subname':'Usdc','subname_ru':'Usdc','type_id':'4','image_id':'crypto_usdc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxUSDCUSDT','source_id':'18'}," +
            "{'id':'21428','name':'USTC','subname':'Ustc','subname_ru':'Ustc','type_id':'4','image_id':'crypto_ustc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxUSTCUSDT','source_id':'18'}," +
            "{'id':'21448','name':'UXLINK','subname':'Uxlink','subname_ru':'Uxlink','type_id':'4','image_id':'crypto_uxlink.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxUXLINKUSDT','source_id':'18'}," +
            "{'id':'21231','name':'VELO','subname':'Velo','subname_ru':'Velo','type_id':'4','image_id':'crypto_velo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxVELOUSDT','source_id':'18'}," +
            "{'id':'21417','name':'VELODROME','subname':'Velodrome','subname_ru':'Velodrome','type_id':'4','image_id':'crypto_velodrome.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxVELODROMEUSDT','source_id':'18'}," +
            "{'id':'21445','name':'VENOM','subname':'Venom','subname_ru':'Venom','type_id':'4','image_id':'crypto_venom.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxVENOMUSDT','source_id':'18'}," +
            "{'id':'21463','name':'VINE','subname':'Vine','subname_ru':'Vine','type_id':'4','image_id':'crypto_vine.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxVINEUSDT','source_id':'18'}," +
            "{'id':'21479','name':'VRA','subname':'Vra','subname_ru':'Vra','type_id':'4','image_id':'crypto_vra.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxVRAUSDT','source_id':'18'}," +
            "{'id':'21243','name':'W','subname':'W','subname_ru':'W','type_id':'4','image_id':'crypto_w.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxWUSDT','source_id':'18'}," +
            "{'id':'21430','name':'WAXP','subname':'Waxp','subname_ru':'Waxp','type_id':'4','image_id':'crypto_waxp.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxWAXPUSDT','source_id':'18'}," +
            "{'id':'21285','name':'WBTC','subname':'Wbtc','subname_ru':'Wbtc','type_id':'4','image_id':'crypto_wbtc.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxWBTCUSDT','source_id':'18'}," +
            "{'id':'21470','name':'WIF','subname':'Wif','subname_ru':'Wif','type_id':'4','image_id':'crypto_wif.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxWIFUSDT','source_id':'18'}," +
            "{'id':'21356','name':'WIN','subname':'Win','subname_ru':'Win','type_id':'4','image_id':'crypto_win.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxWINUSDT','source_id':'18'}," +
            "{'id':'21373','name':'WLD','subname':'Wld','subname_ru':'Wld','type_id':'4','image_id':'crypto_wld.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxWLDUSDT','source_id':'18'}," +
            "{'id':'21313','name':'WOO','subname':'Woo','subname_ru':'Woo','type_id':'4','image_id':'crypto_woo.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxWOOUSDT','source_id':'18'}," +
            "{'id':'21274','name':'X','subname':'X','subname_ru':'X','type_id':'4','image_id':'crypto_x.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxXUSDT','source_id':'18'}," +
            "{'id':'21295','name':'XAUT','subname':'Xaut','subname_ru':'Xaut','type_id':'4','image_id':'crypto_xaut.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxXAUTUSDT','source_id':'18'}," +
            "{'id':'21481','name':'XCH','subname':'Xch','subname_ru':'Xch','type_id':'4','image_id':'crypto_xch.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxXCHUSDT','source_id':'18'}," +
            "{'id':'21432','name':'XLM','subname':'Xlm','subname_ru':'Xlm','type_id':'4','image_id':'crypto_xlm.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxXLMUSDT','source_id':'18'}," +
            "{'id':'21213','name':'XNO','subname':'Xno','subname_ru':'Xno','type_id':'4','image_id':'crypto_xno.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxXNOUSDT','source_id':'18'}," +
            "{'id':'21443','name':'XR','subname':'Xr','subname_ru':'Xr','type_id':'4','image_id':'crypto_xr.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxXRUSDT','source_id':'18'}," +
            "{'id':'21272','name':'XRP','subname':'Xrp','subname_ru':'Xrp','type_id':'4','image_id':'crypto_xrp.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxXRPUSDT','source_id':'18'}," +
            "{'id':'21365','name':'XTZ','subname':'Xtz','subname_ru':'Xtz','type_id':'4','image_id':'crypto_xtz.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxXTZUSDT','source_id':'18'}," +
            "{'id':'21254','name':'YFI','subname':'Yfi','subname_ru':'Yfi','type_id':'4','image_id':'crypto_yfi.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxYFIUSDT','source_id':'18'}," +
            "{'id':'21434','name':'YGG','subname':'Ygg','subname_ru':'Ygg','type_id':'4','image_id':'crypto_ygg.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxYGGUSDT','source_id':'18'}," +
            "{'id':'21489','name':'ZBCN','subname':'Zbcn','subname_ru':'Zbcn','type_id':'4','image_id':'crypto_zbcn.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZBCNUSDT','source_id':'18'}," +
            "{'id':'21366','name':'ZENT','subname':'Zent','subname_ru':'Zent','type_id':'4','image_id':'crypto_zent.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZENTUSDT','source_id':'18'}," +
            "{'id':'21321','name':'ZERO','subname':'Zero','subname_ru':'Zero','type_id':'4','image_id':'crypto_zero.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZEROUSDT','source_id':'18'}," +
            "{'id':'21320','name':'ZETA','subname':'Zeta','subname_ru':'Zeta','type_id':'4','image_id':'crypto_zeta.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZETAUSDT','source_id':'18'}," +
            "{'id':'21476','name':'ZEUS','subname':'Zeus','subname_ru':'Zeus','type_id':'4','image_id':'crypto_zeus.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZEUSUSDT','source_id':'18'}," +
            "{'id':'21467','name':'ZIL','subname':'Zil','subname_ru':'Zil','type_id':'4','image_id':'crypto_zil.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZILUSDT','source_id':'18'}," +
            "{'id':'21462','name':'ZK','subname':'Zk','subname_ru':'Zk','type_id':'4','image_id':'crypto_zk.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZKUSDT','source_id':'18'}," +
            "{'id':'21227','name':'ZKJ','subname':'Zkj','subname_ru':'Zkj','type_id':'4','image_id':'crypto_zkj.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZKJUSDT','source_id':'18'}," +
            "{'id':'21511','name':'ZRO','subname':'Zro','subname_ru':'Zro','type_id':'4','image_id':'crypto_zro.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZROUSDT','source_id':'18'}," +
            "{'id':'21400','name':'ZRX','subname':'Zrx','subname_ru':'Zrx','type_id':'4','image_id':'crypto_zrx.png','currency_code':'US','country_code':'USD','mt4_symbol':'okxZRXUSDT','source_id':'18'}"

    /**
     * Kotlin has no checked exceptions; this annotation puts JSONException into the JVM signature
     * so Java callers can catch it. The exception can only come from the getAssetsJson call below,
     * since this method does no parsing itself.
     */
    @Throws(JSONException::class)
    fun getAsset(context: Context): JSONArray {
        // Builds a new JsonAssetsList on every call, so nothing is cached here and repeated calls
        // repeat the work. The Context goes through unchanged, along with source_id 18 and the raw
        // static_asset string, and the result is returned as is.
        return JsonAssetsList().getAssetsJson(context, source_id, static_asset)
    }
}
