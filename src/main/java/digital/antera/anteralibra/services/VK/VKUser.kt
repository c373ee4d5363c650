/*
 * Holds one VK user's profile, either passed between components as a Parcelable or built from a
 * user JSON object. writeToParcel and the Parcel constructor must handle the seven fields in the
 * same order and types. parse fills each missing key with the same default the primary constructor
 * uses.
 */
package digital.antera.anteralibra.services.VK

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class VKUser(
    val id: Int = 0,
    val firstName: String = "",
    val lastName: String = "",
    val photo: String = "",
    val gender: Int = 0,
    val birthday: String = "",
    val deactivated: Boolean = false
): Parcelable {

    /**
     * The !! calls rely on writeToParcel always writing these strings, and it cannot write null
     * because the fields are non-nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(photo)
        parcel.writeInt(gender)
        parcel.writeString(birthday)
        // A Boolean is stored as one byte; the constructor reads any nonzero byte back as true.
        parcel.writeByte(if (deactivated) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<VKUser> {

        override fun createFromParcel(parcel: Parcel): VKUser {
            return VKUser(parcel)
        }

        override fun newArray(size: Int): Array<VKUser?> {
            return arrayOfNulls(size)
        }

        /**
         * JSON keys differ from field names: sex becomes gender, photo_200 becomes photo, and
         * bdate becomes birthday.
         */
        fun parse(json: JSONObject): VKUser {
            val id = json.optInt("id", 0)
            val firstName = json.optString("first_name", "")
            val lastName = json.optString("last_name", "")
            val photo = json.optString("photo_200", "")
            val gender = json.optInt("sex", 0)
            val birthday = json.optString("bdate", "")
            val deactivated = json.optBoolean("deactivated", false)
            return VKUser(id, firstName, lastName, photo, gender, birthday, deactivated)
        }

    }

}
