-- Schema and sample data of the app's database; DatabaseHelper.createDatabase runs it once.
-- Statements end with a semicolon at the end of a line.
CREATE TABLE category (id INTEGER PRIMARY KEY, parentId INTEGER NOT NULL DEFAULT 0, english TEXT, thai TEXT);
CREATE TABLE detail (id INTEGER PRIMARY KEY, subId INTEGER NOT NULL, wordId INTEGER NOT NULL DEFAULT 0, english TEXT, thai TEXT, pinyin TEXT, audio TEXT, isRead INTEGER NOT NULL DEFAULT 0, isSaved INTEGER NOT NULL DEFAULT 0);
CREATE TABLE progress (subId INTEGER NOT NULL, mode TEXT NOT NULL, readCount INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (subId, mode));
CREATE TABLE score (mode TEXT NOT NULL, level INTEGER NOT NULL, step INTEGER NOT NULL, star INTEGER NOT NULL);
INSERT INTO category VALUES (1, 0, 'Greetings', 'คำทักทาย');
INSERT INTO category VALUES (2, 1, 'Basic words', 'คำพื้นฐาน');
INSERT INTO detail VALUES (1, 2, 0, 'Hello', 'สวัสดี', 'sawatdee', 'sawatdee', 0, 0);
INSERT INTO detail VALUES (2, 2, 0, 'Thank you', 'ขอบคุณ', 'khop khun', 'khop_khun', 0, 0);
INSERT INTO detail VALUES (3, 2, 0, 'Yes', 'ใช่', 'chai', 'chai', 0, 1);
INSERT INTO detail VALUES (4, 2, 0, 'No', 'ไม่', 'mai', 'mai', 0, 0);
INSERT INTO detail VALUES (5, 2, 0, 'Goodbye', 'ลาก่อน', 'la kon', 'la_kon', 0, 0);
INSERT INTO detail VALUES (6, 2, 1, 'Hello, how are you?', 'สวัสดี สบายดีไหม', 'sawatdee sabai dee mai', 'ex_sawatdee', 0, 0);
INSERT INTO detail VALUES (7, 2, 2, 'Thank you very much', 'ขอบคุณมาก', 'khop khun mak', 'ex_khop_khun', 0, 0);
INSERT INTO detail VALUES (8, 2, 3, 'Yes, that is right', 'ใช่ ถูกต้อง', 'chai thuk tong', 'ex_chai', 0, 0);
INSERT INTO detail VALUES (9, 2, 4, 'I do not know', 'ไม่รู้', 'mai ru', 'ex_mai', 0, 0);
INSERT INTO detail VALUES (10, 2, 5, 'Goodbye, see you again', 'ลาก่อน แล้วพบกันใหม่', 'la kon laeo phop kan mai', 'ex_la_kon', 0, 0);
