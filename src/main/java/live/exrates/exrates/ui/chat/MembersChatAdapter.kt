package live.exrates.exrates.ui.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import live.exrates.exrates.R

class MembersChatAdapter(private var activity: Activity,
                         private val mList: ArrayList<MembersChatItem>,
                         private val owner_id: String,
                         private val user_id: String,) : RecyclerView.Adapter<MembersChatAdapter.ViewHolder>() {

    // Слушатель
    private lateinit var click_listener : OnItemClickListener

    // OnItemClickListener
    interface OnItemClickListener {
        fun onItemClick(position: Int, v: View)
        fun onLongItemClick(position: Int, v: View)
    }

    // Метод для инициализации слушателя
    fun onClickListener(listener : OnItemClickListener) {

        click_listener = listener

    }

    // Вызывается каждый раз, когда требуется новое представление (view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_members_item, parent, false)
        // The listener is lateinit, so onClickListener must be called before the first holder is
        // created, or this throws.
        return ViewHolder(view, click_listener)
    }

    // привязывает данные к содержимому представмения
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // ипользуется для отображения данных по позиции
        val item  = mList[position]

        // Holders are reused, so all badges are hidden first; otherwise a badge from an earlier
        // row would stay visible.
        holder.owner.visibility = View.GONE
        holder.unconfirmed.visibility = View.GONE
        holder.you.visibility = View.GONE

        // Shows up to the first two characters of the name; for example "Anna" gives "An".
        holder.symbol_image.text = item.name.take(2)


        // An empty contact name shows only the member's name and hides the second line.
        if (item.username_contact == "") {
            holder.name.text = item.name
            holder.name2.text = ""
            holder.name2.visibility = View.GONE
        } else {
            holder.name.text = item.username_contact
            holder.name2.text = item.name
            holder.name2.visibility = View.VISIBLE
        }

        // The owner and "you" badges are checked separately, so both can show on one row.
        if (item.user_id == owner_id) {
            holder.owner.visibility = View.VISIBLE
        }

        if (item.user_status == "0") {
            holder.unconfirmed.visibility = View.VISIBLE
        }

        if (item.user_id == user_id) {
            holder.you.visibility = View.VISIBLE
        }


    }

    // Возвращает размер списка
    override fun getItemCount(): Int {

        return mList.size

    }

    // Класс нужен для доступа ко вьюхам
    // Класс ViewHolder держит ссылку на отдельные вьюхи
    // реализована возможность нажатия на вьюху и возврат этого нажатия на нужную нам позицию
    class ViewHolder(ItemView: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(ItemView) {

        val symbol_image: TextView = itemView.findViewById(R.id.symbol_image)
        val name: TextView = itemView.findViewById(R.id.name)
        val you: TextView = itemView.findViewById(R.id.you)
        val name2: TextView = itemView.findViewById(R.id.name2)
        val owner: TextView = itemView.findViewById(R.id.owner)
        val unconfirmed: TextView = itemView.findViewById(R.id.unconfirmed)

        init {

            // Returning true consumes the long press, so the normal click does not fire as well.
            ItemView.setOnLongClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                listener.onLongItemClick(adapterPosition, ItemView)
                true
            }

            ItemView.setOnClickListener {
                listener.onItemClick(adapterPosition, ItemView)
            }

        }

    }

}
