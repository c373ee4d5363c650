/*
 * Holds one notification record as a mutable data holder whose fields all start at 0 or an empty
 * string. An instance can be made with the no-argument constructor and filled field by field, or
 * set completely through the 23-parameter constructor. Rates and timestamps are kept as strings,
 * so nothing here parses, validates or formats them.
 */
package live.exrates.exrates.ui.notifications

class NotificationsItem
{
	var id : Int = 0
	var user_id : Int = 0
		
	// Kept as text rather than a number, so any numeric comparison with rate_current needs a
	// conversion by the caller.
	var rate : String = ""
	var greater : Int = 0
	var status : Int = 0
	var asset_id : Int = 0
	var asset_main : Int = 0
	var datetime : String = ""
	var rate_current : String = ""
	var datetime_sending : String = ""
	
	var type_id : String = ""
	
	// Most descriptive fields come in pairs, a plain one and a main_ one, and each member of a
	// pair is set independently.
	var name : String = ""
	var main_name : String = ""
	var subname : String = ""
	var main_subname : String = ""
	
	var subname_ru : String = ""
	var main_subname_ru : String = ""
	
	var image_id : String = ""
	var main_image_id : String = ""
	
	var currency_code : String = ""
	var main_currency_code : String = ""
	
	var country_code : String = ""
	var main_country_code : String = ""

		
		// Leaves every field at its default of 0 or an empty string.
		constructor()
		{

		}
		
		// Parameters follow the field order exactly, and many neighbouring parameters are Strings,
		// so swapping two positional arguments still compiles and stores values in the wrong
		// fields.
		constructor(id : Int, user_id : Int,  rate : String, greater : Int,  status : Int, asset_id : Int, asset_main : Int, datetime : String, rate_current : String, datetime_sending : String, type_id : String, name : String, main_name : String,
		            subname : String, main_subname : String, subname_ru : String, main_subname_ru : String, image_id : String, main_image_id : String, 
		            currency_code : String, main_currency_code : String, country_code : String, main_country_code : String)
		{
			this.id = id
			this.user_id = user_id
			
			this.rate = rate
			this.greater = greater
			this.status = status
			this.asset_id = asset_id
			this.asset_main = asset_main
			this.datetime = datetime
			this.rate_current = rate_current
			this.datetime_sending = datetime_sending
			
			this.type_id = type_id
			
			this.name = name
			this.main_name = main_name
			
			this.subname = subname
			this.main_subname = main_subname
			
			this.subname_ru = subname_ru
			this.main_subname_ru = main_subname_ru
			
			this.image_id = image_id
			this.main_image_id = main_image_id
			
			this.currency_code = currency_code
			this.main_currency_code = main_currency_code
			
			this.country_code = country_code
			this.main_country_code = main_country_code
		}
}
