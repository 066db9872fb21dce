/*
 * Shows transfer records in a RecyclerView, one item_transfer row per ModelTransferHistory.
 * onCreateViewHolder inflates a row, and the Viewholder looks up its views once. onBindViewHolder
 * reads six fields from the record at the position and passes them to setData. setData compares
 * the coded wallet type, reason and status strings with string resources to choose display text,
 * icons and backgrounds.
 */
package com.privevio.quickcash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterTransferHistory extends RecyclerView.Adapter<AdapterTransferHistory.Viewholder> {

    /**
     * Kept by reference, not copied, so item count and binding read the caller's current list, and
     * whoever changes it must notify the adapter.
     */
    private List<ModelTransferHistory> modelTransferHistoryList;

    public AdapterTransferHistory(List<ModelTransferHistory> modelTransferHistoryList) {
        this.modelTransferHistoryList = modelTransferHistoryList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position)
    {
        holder.setData(modelTransferHistoryList.get(position).getWt(),modelTransferHistoryList.get(position).getRsn(),modelTransferHistoryList.get(position).getStatus(),modelTransferHistoryList.get(position).getDate(),modelTransferHistoryList.get(position).getNumber(),modelTransferHistoryList.get(position).getEmail());
    }

    @Override
    public int getItemCount() {
        return modelTransferHistoryList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id is stable only while the list order does not change.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // View type equals the position, so RecyclerView keeps a separate holder pool for each
        // position and only rebinds a holder to the position it was inflated for.
        return position;
    }

    class Viewholder extends RecyclerView.ViewHolder
    {

        private TextView num;
        private TextView date;
        private TextView coins;
        private TextView status;
        private TextView email;
        private TextView reason;
        private ImageView curncyType;
        private LinearLayout rsnLyot;

        public Viewholder(View itemView)
        {
            super(itemView);

            num = itemView.findViewById(R.id.num);
            date = itemView.findViewById(R.id.time);
            coins = itemView.findViewById(R.id.cns);
            status = itemView.findViewById(R.id.status);
            email = itemView.findViewById(R.id.eml);
            reason = itemView.findViewById(R.id.rsn);
            curncyType = itemView.findViewById(R.id.currency_type);
            rsnLyot = itemView.findViewById(R.id.rsn_lyot);


        }

        /**
         * The three coded arguments are compared with equals on the argument itself, so a null WT,
         * Reason or Status throws NullPointerException. Number, Date and Email are shown as given.
         */
        private void setData(String WT,String Reason, String Status, String Date, String Number,String Email)
        {
            num.setText(Number);
            date.setText(Date);
            email.setText(Email);
            // WT picks a fixed amount and icon. The first two codes show 100 and 200 with the
            // rupee icon, and the next two show 20000 and 40000 with the coin icon. Any other
            // value leaves the amount and icon as inflated.
            if(WT.equals(itemView.getContext().getResources().getString(R.string.n1)))
            {
                coins.setText("100");
                curncyType.setImageResource(R.drawable.rupee128);
            }
            else if(WT.equals(itemView.getContext().getResources().getString(R.string.n2)))
            {
                coins.setText("200");
                curncyType.setImageResource(R.drawable.rupee128);
            }
            else if(WT.equals(itemView.getContext().getResources().getString(R.string.n3)))
            {
                coins.setText("20000");
                curncyType.setImageResource(R.drawable.coin64);
            }
            else if(WT.equals(itemView.getContext().getResources().getString(R.string.n4)))
            {
                coins.setText("40000");
                curncyType.setImageResource(R.drawable.coin64);
            }

            // Reason reuses the same n1 to n3 codes. A match makes the reason row visible and
            // fills it from rsn1 to rsn3. No match leaves the row's visibility as the layout sets
            // it.
            if(Reason.equals(itemView.getContext().getResources().getString(R.string.n1)))
            {
                rsnLyot.setVisibility(View.VISIBLE);
                reason.setText(itemView.getContext().getResources().getString(R.string.rsn1));
            }
            else if(Reason.equals(itemView.getContext().getResources().getString(R.string.n2)))
            {
                rsnLyot.setVisibility(View.VISIBLE);
                reason.setText(itemView.getContext().getResources().getString(R.string.rsn2));
            }
            else if(Reason.equals(itemView.getContext().getResources().getString(R.string.n3)))
            {
                rsnLyot.setVisibility(View.VISIBLE);
                reason.setText(itemView.getContext().getResources().getString(R.string.rsn3));
            }

            // Status code n1 gives the scs label on a green background, and n2 gives the refndd
            // label on a red one. Other codes leave the status view as inflated.
            if(Status.equals(itemView.getContext().getResources().getString(R.string.n1)))
            {
                status.setText(itemView.getContext().getResources().getString(R.string.scs));
                status.setBackground(itemView.getResources().getDrawable(R.drawable.green_background, itemView.getContext().getTheme()));
            }
            else if(Status.equals(itemView.getContext().getResources().getString(R.string.n2)))
            {
                status.setText(itemView.getContext().getResources().getString(R.string.refndd));
                status.setBackground(itemView.getResources().getDrawable(R.drawable.red_background, itemView.getContext().getTheme()));
            }


        }
    }
}
