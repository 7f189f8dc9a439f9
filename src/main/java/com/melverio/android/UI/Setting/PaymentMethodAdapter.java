/*
 * Backs the list of purchase amounts and drives the payment dialog. A tap on a row marks that row
 * as checked, stores the chosen amount and a default payType of 17 on the owning BuyFragment, and
 * opens a ButtonDialog holding a payment radio group. Radio changes overwrite owner.payType, and
 * the dialog's confirm button passes control to PaymentConfirmListener, which reads payType and
 * payAmount back from the owner.
 */
package com.melverio.android.UI.Setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melverio.android.R;
import com.melverio.android.UI.Common.ButtonDialog;

import java.util.List;
import java.util.Map;

/**
 * Lists amounts as radio rows. Tapping one opens a dialog for choosing the payment method, which
 * is stored in owner.payType.
 */
public final class PaymentMethodAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener
{
  /**
   * Starts at 0, so the first row shows as checked before any tap.
   */
  private int selectedIndex;
  final BuyFragment owner;
  private Context context;
  private List items;

  public PaymentMethodAdapter(BuyFragment buyFragment, Context context, List listItems)
  {
	owner = buyFragment;
    this.context = context;
    this.items = listItems;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return null;
  }

  public final long getItemId(int position)
  {
    return 0L;
  }

  public final View getView(int pos, View convertView, ViewGroup parent)
  {
    // A new row is inflated on every call. Each item must be a Map whose text key holds the row
    // label.
    convertView = View.inflate(this.context, R.layout.item_payment_method, null);
    RadioButton radioButton = (RadioButton)convertView.findViewById(R.id.select_rb);
    radioButton.setText(((Map)this.items.get(pos)).get("text").toString());
    if (pos == this.selectedIndex)
      radioButton.setChecked(true);
    else
      radioButton.setChecked(false);
    return convertView;
  }

  public final void onCheckedChanged(RadioGroup group, int checkId)
  {
    switch (checkId)
    {
    default:
      break;
    case R.id.alipay_rb:
    	owner.payType = 17;
      break;
    case R.id.wechatpay_rb:
    	owner.payType = 18;
    }
  }

  public final void onItemClick(AdapterView parent, View view, int pos, long id)
  {
    this.selectedIndex = pos;
    notifyDataSetChanged();
    // The stored amount is divided by 100; for example, an amounts[pos] of 1000 gives a payAmount
    // of 10.
    owner.payAmount = (owner.amounts[pos] / 100);
    // Reset on every tap, so confirming without touching the radio group takes the 17 path.
    owner.payType = 17;

    owner.payDialog = new ButtonDialog(owner.getActivity());
    owner.payDialog.setTitle("选择支付方式");

    View viewPayItem = View.inflate(owner.getActivity(), R.layout.pay_item, null);
    RadioGroup paymentRg = (RadioGroup)viewPayItem.findViewById(R.id.payment_rg);
    // The adapter listens to the dialog's radio group, so each change is written to owner.payType
    // before confirm reads it.
    paymentRg.setOnCheckedChangeListener(this);
    owner.payDialog.addContentView(viewPayItem);
    owner.payDialog.setConfirmButton("确定", new PaymentConfirmListener(this));
    owner.payDialog.setSize(0.85D, 0.5D);
    owner.payDialog.setAnimation(R.style.dialog_animation);
    owner.payDialog.showDialog();
  }
}
