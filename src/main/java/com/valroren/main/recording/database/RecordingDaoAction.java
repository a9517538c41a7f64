/*
 * Function that runs one recording write on a given SQLite connection, with actionId choosing
 * delete, update or insert of the held entity through the DAO's adapters.
 */
package com.valroren.main.recording.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordingDaoAction implements Function1 {
   public final int actionId;
   public final RecordingDao_Impl dao;
   public final RecordingEntity entity;

   public RecordingDaoAction(RecordingDao_Impl recordingDao_Impl, RecordingEntity recordingEntity, int i) {
      this.actionId = i;
      this.dao = recordingDao_Impl;
      this.entity = recordingEntity;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object obj) {
      int i = this.actionId;
      SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
      switch (i) {
         case 0:
            this.dao.__deleteAdapterOfRecordingEntity.handle(sQLiteConnection, this.entity);
            return Unit.INSTANCE;
         case 1:
            this.dao.__updateAdapterOfRecordingEntity.handle(sQLiteConnection, this.entity);
            return Unit.INSTANCE;
         // Any id other than 0 or 1, e.g. 2, inserts and returns the id from insertAndReturnId,
         // while delete and update return Unit.
         default:
            return this.dao.__insertAdapterOfRecordingEntity.insertAndReturnId(sQLiteConnection, this.entity);
      }
   }
}
