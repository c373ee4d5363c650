/*
 * Holds a fixed catalog of crypto assets for data source 16 as one long string of single-quoted,
 * JSON-style objects. getAsset hands that string, the source number and an Android Context to
 * JsonAssetsList.getAssetsJson, and returns the resulting JSONArray unchanged. The class keeps no
 * mutable state: source_id, static_asset_last_id and static_asset are read-only vals set when an
 * instance is built, so getAsset can be called any number of times in any order. Every entry
 * carries the same source number as source_id, type_id '4', and an mt4_symbol built from 'byb',
 * the asset name and 'USDT'. Java callers must handle the JSONException that getAsset declares.
 */
package live.exrates.exrates.assets

import android.content.Context
import org.json.JSONArray
import org.json.JSONException

/**
 * Nothing in the class changes after construction, so separate instances pass identical arguments
 * to getAssetsJson and differ only as objects.
 */
class Asset_16 {

    /**
     * Source number passed as the second argument to getAssetsJson. It is an Int here, while each
     * entry in static_asset stores the same number as the quoted string '16', so code that
     * compares the two must convert one side.
     */
    val source_id = 16
    /**
     * Equals the largest id in static_asset, which belongs to LUNC at 18341; the smallest is CTC
     * at 18239. Entries are ordered by name, not by id, so the last entry written (ZKJ, 18263)
     * does not hold this id. To keep the value equal to the maximum, raise it whenever an entry
     * with a higher id is added.
     */
    val static_asset_last_id = 18341

    /**
     * Holds 101 entries with ids between 18239 and 18341, listed in alphabetical order by name.
     * Each piece after the first starts with a comma, and there are no enclosing square brackets,
     * so the string on its own is not a complete JSON array. Keys and values use single quotes,
     * which the org.json tokenizer accepts in place of double quotes. Every value, ids included,
     * is a string. A new entry must begin with a comma and use the same keys. For example, BTC has
     * id '18269', image_id 'crypto_btc.png' (the lowercased name) and mt4_symbol 'bybBTCUSDT'.
     */
    val static_asset: String =
        "{'id':'18333','name':'AAVE','subname':'Aave','subname_ru':'Aave','type_id':'4','image_id':'crypto_aave.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybAAVEUSDT','source_id':'16'}" +
                ",{'id':'18249','name':'ACA','subname':'Aca','subname_ru':'Aca','type_id':'4','image_id':'crypto_aca.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybACAUSDT','source_id':'16'}" +
                ",{'id':'18310','name':'ACH','subname':'Ach','subname_ru':'Ach','type_id':'4','image_id':'crypto_ach.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybACHUSDT','source_id':'16'}" +
                ",{'id':'18305','name':'ACS','subname':'Acs','subname_ru':'Acs','type_id':'4','image_id':'crypto_acs.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybACSUSDT','source_id':'16'}" +
                ",{'id':'18301','name':'ADA','subname':'Ada','subname_ru':'Ada','type_id':'4','image_id':'crypto_ada.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybADAUSDT','source_id':'16'}" +
                ",{'id':'18272','name':'AGIX','subname':'Agix','subname_ru':'Agix','type_id':'4','image_id':'crypto_agix.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybAGIXUSDT','source_id':'16'}" +
                ",{'id':'18264','name':'AGLA','subname':'Agla','subname_ru':'Agla','type_id':'4','image_id':'crypto_agla.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybAGLAUSDT','source_id':'16'}" +
                ",{'id':'18276','name':'ALGO','subname':'Algo','subname_ru':'Algo','type_id':'4','image_id':'crypto_algo.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybALGOUSDT','source_id':'16'}" +
                ",{'id':'18340','name':'APE','subname':'Ape','subname_ru':'Ape','type_id':'4','image_id':'crypto_ape.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybAPEUSDT','source_id':'16'}" +
                ",{'id':'18240','name':'APT','subname':'Aptos','subname_ru':'Aptos','type_id':'4','image_id':'crypto_apt.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybAPTUSDT','source_id':'16'}" +
                ",{'id':'18335','name':'ARB','subname':'Arbitrum','subname_ru':'Arbitrum','type_id':'4','image_id':'crypto_arb.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybARBUSDT','source_id':'16'}" +
                ",{'id':'18316','name':'ATOM','subname':'Atom','subname_ru':'Atom','type_id':'4','image_id':'crypto_atom.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybATOMUSDT','source_id':'16'}" +
                ",{'id':'18245','name':'AUD','subname':'Aud','subname_ru':'Aud','type_id':'4','image_id':'crypto_aud.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybAUDUSDT','source_id':'16'}" +
                ",{'id':'18297','name':'AVAX','subname':'Avalanche ','subname_ru':'Avalanche','type_id':'4','image_id':'crypto_avax.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybAVAXUSDT','source_id':'16'}" +
                ",{'id':'18283','name':'AXS','subname':'Axs','subname_ru':'Axs','type_id':'4','image_id':'crypto_axs.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybAXSUSDT','source_id':'16'}" +
                ",{'id':'18251','name':'BCH','subname':'Bch','subname_ru':'Bch','type_id':'4','image_id':'crypto_bch.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybBCHUSDT','source_id':'16'}" +
                ",{'id':'18338','name':'BEN','subname':'Ben','subname_ru':'Ben','type_id':'4','image_id':'crypto_ben.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybBENUSDT','source_id':'16'}" +
                ",{'id':'18267','name':'BNB','subname':'Bnb','subname_ru':'Bnb','type_id':'4','image_id':'crypto_bnb.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybBNBUSDT','source_id':'16'}" +
                ",{'id':'18279','name':'BOB','subname':'Bob','subname_ru':'Bob','type_id':'4','image_id':'crypto_bob.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybBOBUSDT','source_id':'16'}" +
                ",{'id':'18257','name':'BRZ','subname':'Brz','subname_ru':'Brz','type_id':'4','image_id':'crypto_brz.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybBRZUSDT','source_id':'16'}" +
                ",{'id':'18269','name':'BTC','subname':'Bitcoin','subname_ru':'Bitcoin','type_id':'4','image_id':'crypto_btc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybBTCUSDT','source_id':'16'}" +
                ",{'id':'18244','name':'BTC3L','subname':'Btc3l','subname_ru':'Btc3l','type_id':'4','image_id':'crypto_btc3l.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybBTC3LUSDT','source_id':'16'}" +
                ",{'id':'18261','name':'CELO','subname':'Celo','subname_ru':'Celo','type_id':'4','image_id':'crypto_celo.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybCELOUSDT','source_id':'16'}" +
                ",{'id':'18241','name':'CGPT','subname':'Cgpt','subname_ru':'Cgpt','type_id':'4','image_id':'crypto_cgpt.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybCGPTUSDT','source_id':'16'}" +
                ",{'id':'18309','name':'CHZ','subname':'Chz','subname_ru':'Chz','type_id':'4','image_id':'crypto_chz.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybCHZUSDT','source_id':'16'}" +
                ",{'id':'18327','name':'COMP','subname':'Comp','subname_ru':'Comp','type_id':'4','image_id':'crypto_comp.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybCOMPUSDT','source_id':'16'}" +
                ",{'id':'18239','name':'CTC','subname':'Ctc','subname_ru':'Ctc','type_id':'4','image_id':'crypto_ctc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybCTCUSDT','source_id':'16'}" +
                ",{'id':'18307','name':'CYBER','subname':'Cyber','subname_ru':'Cyber','type_id':'4','image_id':'crypto_cyber.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybCYBERUSDT','source_id':'16'}" +
                ",{'id':'18323','name':'DAI','subname':'Dai','subname_ru':'Dai','type_id':'4','image_id':'crypto_dai.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybDAIUSDT','source_id':'16'}" +
                ",{'id':'18274','name':'DOGE','subname':'Doge','subname_ru':'Doge','type_id':'4','image_id':'crypto_doge.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybDOGEUSDT','source_id':'16'}" +
                ",{'id':'18317','name':'DOT','subname':'Dot','subname_ru':'Dot','type_id':'4','image_id':'crypto_dot.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybDOTUSDT','source_id':'16'}" +
                ",{'id':'18256','name':'DYDX','subname':'Dydx','subname_ru':'Dydx','type_id':'4','image_id':'crypto_dydx.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybDYDXUSDT','source_id':'16'}" +
                ",{'id':'18300','name':'EOS','subname':'Eos','subname_ru':'Eos','type_id':'4','image_id':'crypto_eos.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybEOSUSDT','source_id':'16'}" +
                ",{'id':'18262','name':'EOS3L','subname':'Eos3l','subname_ru':'Eos3l','type_id':'4','image_id':'crypto_eos3l.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybEOS3LUSDT','source_id':'16'}" +
                ",{'id':'18281','name':'EOS3S','subname':'Eos3s','subname_ru':'Eos3s','type_id':'4','image_id':'crypto_eos3s.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybEOS3SUSDT','source_id':'16'}" +
                ",{'id':'18258','name':'ERTHA','subname':'Ertha','subname_ru':'Ertha','type_id':'4','image_id':'crypto_ertha.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybERTHAUSDT','source_id':'16'}" +
                ",{'id':'18324','name':'ETC','subname':'Etc','subname_ru':'Etc','type_id':'4','image_id':'crypto_etc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybETCUSDT','source_id':'16'}" +
                ",{'id':'18287','name':'ETH','subname':'Ethereum','subname_ru':'Ethereum','type_id':'4','image_id':'crypto_eth.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybETHUSDT','source_id':'16'}" +
                ",{'id':'18332','name':'ETHW','subname':'Ethw','subname_ru':'Ethw','type_id':'4','image_id':'crypto_ethw.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybETHWUSDT','source_id':'16'}" +
                ",{'id':'18322','name':'FTM','subname':'Ftm','subname_ru':'Ftm','type_id':'4','image_id':'crypto_ftm.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybFTMUSDT','source_id':'16'}" +
                ",{'id':'18311','name':'FXS','subname':'Fxs','subname_ru':'Fxs','type_id':'4','image_id':'crypto_fxs.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybFXSUSDT','source_id':'16'}" +
                ",{'id':'18289','name':'GAL','subname':'Gal','subname_ru':'Gal','type_id':'4','image_id':'crypto_gal.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybGALUSDT','source_id':'16'}" +
                ",{'id':'18265','name':'GALA','subname':'Gala','subname_ru':'Gala','type_id':'4','image_id':'crypto_gala.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybGALAUSDT','source_id':'16'}" +
                ",{'id':'18298','name':'GM','subname':'Gm','subname_ru':'Gm','type_id':'4','image_id':'crypto_gm.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybGMUSDT','source_id':'16'}" +
                ",{'id':'18318','name':'GMT','subname':'Gmt','subname_ru':'Gmt','type_id':'4','image_id':'crypto_gmt.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybGMTUSDT','source_id':'16'}" +
                ",{'id':'18247','name':'HNT','subname':'Hnt','subname_ru':'Hnt','type_id':'4','image_id':'crypto_hnt.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybHNTUSDT','source_id':'16'}" +
                ",{'id':'18273','name':'ICX','subname':'Icx','subname_ru':'Icx','type_id':'4','image_id':'crypto_icx.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybICXUSDT','source_id':'16'}" +
                ",{'id':'18312','name':'KMA','subname':'Kma','subname_ru':'Kma','type_id':'4','image_id':'crypto_kma.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybKMAUSDT','source_id':'16'}" +
                ",{'id':'18271','name':'LADYS','subname':'Ladys','subname_ru':'Ladys','type_id':'4','image_id':'crypto_ladys.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybLADYSUSDT','source_id':'16'}" +
                ",{'id':'18290','name':'LDO','subname':'Ldo','subname_ru':'Ldo','type_id':'4','image_id':'crypto_ldo.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybLDOUSDT','source_id':'16'}" +
                ",{'id':'18254','name':'LINK','subname':'Link','subname_ru':'Link','type_id':'4','image_id':'crypto_link.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybLINKUSDT','source_id':'16'}" +
                ",{'id':'18286','name':'LTC','subname':'Ltc','subname_ru':'Ltc','type_id':'4','image_id':'crypto_ltc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybLTCUSDT','source_id':'16'}" +
                ",{'id':'18321','name':'LUNA','subname':'Luna','subname_ru':'Luna','type_id':'4','image_id':'crypto_luna.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybLUNAUSDT','source_id':'16'}" +
                ",{'id':'18341','name':'LUNC','subname':'Lunc','subname_ru':'Lunc','type_id':'4','image_id':'crypto_lunc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybLUNCUSDT','source_id':'16'}" +
                ",{'id':'18339','name':'MANA','subname':'Mana','subname_ru':'Mana','type_id':'4','image_id':'crypto_mana.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMANAUSDT','source_id':'16'}" +
                ",{'id':'18319','name':'MATIC','subname':'Polygon','subname_ru':'Polygon','type_id':'4','image_id':'crypto_matic.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMATICUSDT','source_id':'16'}" +
                ",{'id':'18253','name':'MEE','subname':'Mee','subname_ru':'Mee','type_id':'4','image_id':'crypto_mee.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMEEUSDT','source_id':'16'}" +
                ",{'id':'18313','name':'METH','subname':'Meth','subname_ru':'Meth','type_id':'4','image_id':'crypto_meth.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMETHUSDT','source_id':'16'}" +
                ",{'id':'18337','name':'MINA','subname':'Mina','subname_ru':'Mina','type_id':'4','image_id':'crypto_mina.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMINAUSDT','source_id':'16'}" +
                ",{'id':'18304','name':'MKR','subname':'Mkr','subname_ru':'Mkr','type_id':'4','image_id':'crypto_mkr.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMKRUSDT','source_id':'16'}" +
                ",{'id':'18270','name':'MMC','subname':'Mmc','subname_ru':'Mmc','type_id':'4','image_id':'crypto_mmc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMMCUSDT','source_id':'16'}" +
                ",{'id':'18268','name':'MNT','subname':'Mnt','subname_ru':'Mnt','type_id':'4','image_id':'crypto_mnt.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMNTUSDT','source_id':'16'}" +
                ",{'id':'18302','name':'MPLX','subname':'Mplx','subname_ru':'Mplx','type_id':'4','image_id':'crypto_mplx.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMPLXUSDT','source_id':'16'}" +
                ",{'id':'18299','name':'MVL','subname':'Mvl','subname_ru':'Mvl','type_id':'4','image_id':'crypto_mvl.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybMVLUSDT','source_id':'16'}" +
                ",{'id':'18259','name':'NEAR','subname':'Near','subname_ru':'Near','type_id':'4','image_id':'crypto_near.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybNEARUSDT','source_id':'16'}" +
                ",{'id':'18308','name':'NOT','subname':'Not','subname_ru':'Not','type_id':'4','image_id':'crypto_not.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybNOTUSDT','source_id':'16'}" +
                ",{'id':'18328','name':'OMNI','subname':'Omni','subname_ru':'Omni','type_id':'4','image_id':'crypto_omni.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybOMNIUSDT','source_id':'16'}" +
                ",{'id':'18248','name':'OMNICAT','subname':'Omnicat','subname_ru':'Omnicat','type_id':'4','image_id':'crypto_omnicat.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybOMNICATUSDT','source_id':'16'}" +
                ",{'id':'18326','name':'ONE','subname':'One','subname_ru':'One','type_id':'4','image_id':'crypto_one.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybONEUSDT','source_id':'16'}" +
                ",{'id':'18280','name':'OP','subname':'Op','subname_ru':'Op','type_id':'4','image_id':'crypto_op.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybOPUSDT','source_id':'16'}" +
                ",{'id':'18285','name':'PYUSD','subname':'Pyusd','subname_ru':'Pyusd','type_id':'4','image_id':'crypto_pyusd.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybPYUSDUSDT','source_id':'16'}" +
                ",{'id':'18260','name':'QNT','subname':'Qnt','subname_ru':'Qnt','type_id':'4','image_id':'crypto_qnt.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybQNTUSDT','source_id':'16'}" +
                ",{'id':'18306','name':'RPL','subname':'Rpl','subname_ru':'Rpl','type_id':'4','image_id':'crypto_rpl.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybRPLUSDT','source_id':'16'}" +
                ",{'id':'18330','name':'RUN','subname':'Run','subname_ru':'Run','type_id':'4','image_id':'crypto_run.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybRUNUSDT','source_id':'16'}" +
                ",{'id':'18282','name':'SAND','subname':'Sand','subname_ru':'Sand','type_id':'4','image_id':'crypto_sand.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSANDUSDT','source_id':'16'}" +
                ",{'id':'18288','name':'SD','subname':'Sd','subname_ru':'Sd','type_id':'4','image_id':'crypto_sd.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSDUSDT','source_id':'16'}" +
                ",{'id':'18291','name':'SEI','subname':'Sei','subname_ru':'Sei','type_id':'4','image_id':'crypto_sei.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSEIUSDT','source_id':'16'}" +
                ",{'id':'18336','name':'SEILOR','subname':'Seilor','subname_ru':'Seilor','type_id':'4','image_id':'crypto_seilor.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSEILORUSDT','source_id':'16'}" +
                ",{'id':'18295','name':'SOL','subname':'Sol','subname_ru':'Sol','type_id':'4','image_id':'crypto_sol.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSOLUSDT','source_id':'16'}" +
                ",{'id':'18329','name':'SOLO','subname':'Solo','subname_ru':'Solo','type_id':'4','image_id':'crypto_solo.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSOLOUSDT','source_id':'16'}" +
                ",{'id':'18325','name':'SSV','subname':'Ssv','subname_ru':'Ssv','type_id':'4','image_id':'crypto_ssv.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSSVUSDT','source_id':'16'}" +
                ",{'id':'18252','name':'STRK','subname':'Strk','subname_ru':'Strk','type_id':'4','image_id':'crypto_strk.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSTRKUSDT','source_id':'16'}" +
                ",{'id':'18246','name':'SUI','subname':'Sui','subname_ru':'Sui','type_id':'4','image_id':'crypto_sui.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSUIUSDT','source_id':'16'}" +
                ",{'id':'18250','name':'SUSHI','subname':'Sushi','subname_ru':'Sushi','type_id':'4','image_id':'crypto_sushi.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybSUSHIUSDT','source_id':'16'}" +
                ",{'id':'18242','name':'TON','subname':'Toncoin','subname_ru':'Toncoin','type_id':'4','image_id':'crypto_ton.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybTONUSDT','source_id':'16'}" +
                ",{'id':'18331','name':'TRX','subname':'Trx','subname_ru':'Trx','type_id':'4','image_id':'crypto_trx.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybTRXUSDT','source_id':'16'}" +
                ",{'id':'18294','name':'TUSD','subname':'Tusd','subname_ru':'Tusd','type_id':'4','image_id':'crypto_tusd.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybTUSDUSDT','source_id':'16'}" +
                ",{'id':'18314','name':'UNI','subname':'Uni','subname_ru':'Uni','type_id':'4','image_id':'crypto_uni.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybUNIUSDT','source_id':'16'}" +
                ",{'id':'18292','name':'USDC','subname':'Usdc','subname_ru':'Usdc','type_id':'4','image_id':'crypto_usdc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybUSDCUSDT','source_id':'16'}" +
                ",{'id':'18320','name':'USDE','subname':'Usde','subname_ru':'Usde','type_id':'4','image_id':'crypto_usde.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybUSDEUSDT','source_id':'16'}" +
                ",{'id':'18296','name':'USTC','subname':'Ustc','subname_ru':'Ustc','type_id':'4','image_id':'crypto_ustc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybUSTCUSDT','source_id':'16'}" +
                ",{'id':'18334','name':'WEMIX','subname':'Wemix','subname_ru':'Wemix','type_id':'4','image_id':'crypto_wemix.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybWEMIXUSDT','source_id':'16'}" +
                ",{'id':'18278','name':'WLD','subname':'Wld','subname_ru':'Wld','type_id':'4','image_id':'crypto_wld.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybWLDUSDT','source_id':'16'}" +
                ",{'id':'18243','name':'WOO','subname':'Woo','subname_ru':'Woo','type_id':'4','image_id':'crypto_woo.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybWOOUSDT','source_id':'16'}" +
                ",{'id':'18293','name':'XEC','subname':'Xec','subname_ru':'Xec','type_id':'4','image_id':'crypto_xec.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybXECUSDT','source_id':'16'}" +
                ",{'id':'18255','name':'XLM','subname':'Xlm','subname_ru':'Xlm','type_id':'4','image_id':'crypto_xlm.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybXLMUSDT','source_id':'16'}" +
                ",{'id':'18303','name':'XRP','subname':'Xrp','subname_ru':'Xrp','type_id':'4','image_id':'crypto_xrp.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybXRPUSDT','source_id':'16'}" +
                ",{'id':'18315','name':'XTZ','subname':'Xtz','subname_ru':'Xtz','type_id':'4','image_id':'crypto_xtz.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybXTZUSDT','source_id':'16'}" +
                ",{'id':'18275','name':'ZBC','subname':'Zbc','subname_ru':'Zbc','type_id':'4','image_id':'crypto_zbc.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybZBCUSDT','source_id':'16'}" +
                ",{'id':'18284','name':'ZEC','subname':'Zec','subname_ru':'Zec','type_id':'4','image_id':'crypto_zec.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybZECUSDT','source_id':'16'}" +
                ",{'id':'18263','name':'ZKJ','subname':'Zkj','subname_ru':'Zkj','type_id':'4','image_id':'crypto_zkj.png','currency_code':'US','country_code':'USD','mt4_symbol':'bybZKJUSDT','source_id':'16'}"
    @Throws(JSONException::class)
    fun getAsset(context: Context): JSONArray
    {
        // Creates a new JsonAssetsList on every call and passes it the context, this class's
        // source number and the raw entry string. The returned JSONArray goes back to the caller
        // untouched, and this method adds no parsing, filtering or checks of its own.
        return JsonAssetsList().getAssetsJson(context, source_id, static_asset)
}
}
