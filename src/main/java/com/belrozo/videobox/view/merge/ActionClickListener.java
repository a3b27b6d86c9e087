/*
 * Routes a view click to one of five handlers chosen by an integer kind, so one listener class
 * serves merge-select rows, two kinds of multipart file lists, SMS actions and fax items. Each
 * constructor fixes the kind together with a target, an extra object and a row position. onClick
 * then casts target and extra back to the types that kind expects and passes them on with the
 * clicked view.
 */
package com.belrozo.videobox.view.merge;

import android.view.View;

import com.belrozo.videobox.view.sip.sms.PBXMultipartFilesAdapter;

import us.zoom.proguard.BaseFaxItem;
import us.zoom.proguard.FaxActionHandler;
import us.zoom.proguard.MultipartFileActions;
import us.zoom.proguard.MultipartFileItem;
import us.zoom.proguard.PbxMultipartFileActions;
import us.zoom.proguard.PbxMultipartFileItem;
import us.zoom.proguard.SmsActionHandler;
import us.zoom.proguard.SmsActionItem;
import us.zoom.zmsg.view.adapter.MultipartFilesAdapter;

public final class ActionClickListener implements View.OnClickListener {
   public final Object target;
   public final Object extra;
   /**
    * Selects the branch in onClick: values 0 to 3 each name a branch, and any other value falls to
    * the fax handler.
    */
   public final int kind;
   public final int position;
   
   public ActionClickListener(int position, SmsActionHandler handler, SmsActionItem item) {
      this.kind = 3;
      this.position = position;
      this.target = handler;
      this.extra = item;
   }
   
   public ActionClickListener(kotlin.jvm.functions.Function2 callback, PbxMergeSelectItem item, int position) {
      this.kind = 0;
      this.target = callback;
      this.extra = item;
      this.position = position;
   }
   
   /**
    * General form used for kinds 1, 2 and fax. Target and extra must have the types onClick casts
    * them to for that kind, or the click throws ClassCastException.
    */
   public ActionClickListener(Object target, int position, int kind, Object extra) {
      this.kind = kind;
      this.target = target;
      this.position = position;
      this.extra = extra;
   }
   
   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         PbxMergeSelectItem.PbxMergeSelectItemViewHolder.handleClick((kotlin.jvm.functions.Function2)this.target, (PbxMergeSelectItem)this.extra, this.position, view);
         break;
      case 1:
         PbxMultipartFileActions.onFileClick((PbxMultipartFileItem)this.target, this.position, (PBXMultipartFilesAdapter)this.extra, view);
         break;
      case 2:
         MultipartFileActions.onFileClick((MultipartFileItem)this.target, this.position, (MultipartFilesAdapter)this.extra, view);
         break;
      case 3:
         SmsActionHandler.handleAction(this.position, (SmsActionHandler)this.target, (SmsActionItem)this.extra, view);
         break;
      default:
         FaxActionHandler.handleClick((FaxActionHandler)this.target, this.position, (BaseFaxItem)this.extra, view);
      }
   }
}
