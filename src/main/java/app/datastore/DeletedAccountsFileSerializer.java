package app.datastore;

import storage.FileSerializer;
import storage.ScopeContext;
import storage.WritableFile;

import builders.AllergenList;

import runtime.DispatcherHolder;

import kotlin.Unit;

import intrinsics.CoroutineSingletons;

import serialization.KSerializer;
import serialization.SerializationException;

import text.Charsets;

import json.Json;

import io.LocaleHelper;

import java.io.FileInputStream;

/**
 * Reads and writes DeletedAccounts as JSON files; unparseable content falls back to an empty
 * value.
 */
public final class DeletedAccountsFileSerializer implements FileSerializer {
    public static final DeletedAccountsFileSerializer INSTANCE = new DeletedAccountsFileSerializer();

    @Override
    public Object defaultValue() {
        // Holds a null set, the same value readFrom returns on a parse failure.
        return new DeletedAccounts(null);
    }

    @Override
    public Object writeTo(Object obj, WritableFile file, ScopeContext context) {
        var value = (DeletedAccounts) obj;
        // The write runs on the IO dispatcher.
        var withContextResult = AllergenList.withContext(context, DispatcherHolder.IO, new DeletedAccountsWriter(file, null, value));
        // If the write suspended, the suspend marker must go back to the caller so it can resume
        // later.
        if (withContextResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContextResult;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) {
        DeletedAccounts deserialized;
        try {
            Json format = Json.Default;
            DeletedAccountsCompanion companion2 = DeletedAccounts.Companion;
            KSerializer serializer = companion2.serializer();
            byte[] bytes = LocaleHelper.readAll(fileInputStream);
            String decoded = new String(bytes, Charsets.UTF_8);
            Object decoded2 = format.decodeFromString(serializer, decoded);
            deserialized = (DeletedAccounts) decoded2;
        } catch (SerializationException exception) {
            exception.printStackTrace();
            var emptyDeleted = new DeletedAccounts(null);
            deserialized = emptyDeleted;
        }
        return deserialized;
    }
}
