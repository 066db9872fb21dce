/*
 * Lists earning-history entries in a RecyclerView of item_won_history rows, where each entry is a
 * single encoded string. Binding passes the string at the position to the Viewholder's setData.
 * setData splits the string into a one-character type code, a timestamp and an amount, and shows
 * the timestamp and amount as text. It then maps the type code to a caption and either a rupee or
 * a coin icon. The format matches the entries GO stores under the eh preference keys.
 */
package com.privevio.quickcash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterWonHistory extends RecyclerView.Adapter<AdapterWonHistory.Viewholder> {

    /**
     * Held by reference, so item count and binding read the caller's list directly, and changes to
     * it need a notify call.
     */
    private List<String> WonList;

    public AdapterWonHistory(List<String> wonList) {
        WonList = wonList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_won_history,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position)
    {
        holder.setData(WonList.get(position));
    }

    @Override
    public int getItemCount() {
        return WonList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only while the list order is unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // View type equals the position, so each row gets its own holder pool and a holder is only
        // rebound to the position it was inflated for.
        return position;
    }

    class Viewholder extends RecyclerView.ViewHolder
    {
        public Viewholder(View itemView)
        {
            super(itemView);

            imageView = itemView.findViewById(R.id.img);
            date = itemView.findViewById(R.id.won_history_date);
            won = itemView.findViewById(R.id.won_history_amount);
            message = itemView.findViewById(R.id.won_history_message);
        }

        private ImageView imageView;
        private TextView date;
        private TextView won;
        private TextView message;


        // Entry layout: one type character, a 22-character timestamp, then the amount
        private void setData(String Data)
        {
            // charAt(0) and the substring bounds throw StringIndexOutOfBoundsException for strings
            // shorter than 23 characters, including an empty one. A string of exactly 23
            // characters yields an empty amount.
            String Type =""+Data.charAt(0);
            // Example: "A", then a 22-character date, then "130" gives type "A", the 22 characters
            // as Date and "130" as Coins. The amount is shown exactly as stored, with no number
            // formatting.
            String Date = Data.substring(1,23);
            String Coins = Data.substring(23);

            date.setText(Date);
            won.setText(Coins);

            // Checks run in order and stop at the first match: the literal "Z", then the n1 to n8
            // string resources, then the literals "9", "a" to "j" and "A" to "J". If a resource
            // equals one of the later literals, the resource branch wins. A code that matches
            // nothing leaves the caption and icon as inflated.
            if(Type.equals("Z"))
            {
                message.setText("Referral Withdraw Bonus");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals(itemView.getContext().getResources().getString(R.string.n1)))
            {
                message.setText(itemView.getContext().getResources().getString(R.string.cw));
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals(itemView.getContext().getResources().getString(R.string.n2)))
            {
                message.setText(itemView.getContext().getResources().getString(R.string.cd_enty));
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals(itemView.getContext().getResources().getString(R.string.n3)))
            {
                message.setText(itemView.getContext().getResources().getString(R.string.rfr_ern_frm));
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals(itemView.getContext().getResources().getString(R.string.n4)))
            {
                // From n4 through "9", captions are literal English text in code and use the coin
                // icon. "Z" and n1 to n3 use the rupee icon.
                message.setText("Flappy Bird Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals(itemView.getContext().getResources().getString(R.string.n5)))
            {
                message.setText("Ping Pong Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals(itemView.getContext().getResources().getString(R.string.n6)))
            {
                message.setText("Colour Wheel Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals(itemView.getContext().getResources().getString(R.string.n7)))
            {
                message.setText("Colour Quiz Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals(itemView.getContext().getResources().getString(R.string.n8)))
            {
                message.setText("Catch Cherry Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("9"))
            {
                message.setText("Scratch And Earn");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("a"))
            {
                message.setText("Bollywood English Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("b"))
            {
                message.setText("Kollywood English Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("c"))
            {
                message.setText("Mollywood English Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("d"))
            {
                message.setText("Tollywood English Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("e"))
            {
                message.setText("Sandalwood English Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("f"))
            {
                message.setText("Bollywood Hindi Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("g"))
            {
                message.setText("Kollywood Tamil Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("h"))
            {
                message.setText("Mollywood Malayalam Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("i"))
            {
                message.setText("Tollywood Telugu Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("j"))
            {
                message.setText("Sandalwood Kannada Game Won");
                imageView.setImageResource(R.drawable.rupee64);
            }
            else if(Type.equals("A"))
            {
                message.setText("Bollywood English Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("B"))
            {
                message.setText("Kollywood English Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("C"))
            {
                message.setText("Mollywood English Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("D"))
            {
                message.setText("Tollywood English Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("E"))
            {
                message.setText("Sandalwood English Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("F"))
            {
                message.setText("Bollywood Hindi Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("G"))
            {
                message.setText("Kollywood Tamil Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("H"))
            {
                message.setText("Mollywood Malayalam Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("I"))
            {
                message.setText("Tollywood Telugu Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }
            else if(Type.equals("J"))
            {
                message.setText("Sandalwood Kannada Game Won");
                imageView.setImageResource(R.drawable.coin64);
            }

        }
    }
}
